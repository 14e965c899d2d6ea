/*
 * A flow-based ViewModel seeded with a default DetectAreaState; its dispatchAction body is empty,
 * so every action is ignored and the state never changes here.
 */
package com.hm.hmsettingmodule.viewmodel

import com.hm.base.viewmodel.BaseFlowViewModel
import com.hm.hmsettingmodule.ext.DetectAreaAction
import com.hm.hmsettingmodule.ext.DetectAreaEvent
import com.hm.hmsettingmodule.ext.DetectAreaState

class DetectAreaVideoViewModel :
    BaseFlowViewModel<DetectAreaState, DetectAreaEvent, DetectAreaAction>(DetectAreaState()) {

    override fun dispatchAction(action: DetectAreaAction) {
    }

}

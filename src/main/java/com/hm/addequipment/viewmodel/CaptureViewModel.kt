/*
 * Handles a scanned share link: the single action shows a loading dialog and starts a QR share
 * request. Each callback then shows a toast with the result, emits an event and dismisses the
 * dialog.
 */
package com.hm.addequipment.viewmodel

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.base.viewmodel.BaseFlowViewModel
import com.hm.resourcesmodule.R
import com.hm.widget.toast.HmToast
import share.ShareManager

class CaptureViewModel : BaseFlowViewModel<CaptureState, CaptureEvent, CaptureAction>(CaptureState()) {

    override fun dispatchAction(action: CaptureAction) {
        when (action) {
            // share device by qr code
            is CaptureAction.ReceiveShareDevice -> {
                showLoadingDialog()
                // Both callbacks toast, send an event, then dismiss the dialog; only the message
                // and the event differ, and errorCode is ignored.
                ShareManager.shareDeviceByQRUrl(action.shareUrl, object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        HmToast.createToast(getString(R.string.share_qr_failed))
                        sendEvent(CaptureEvent.RequestFailure)
                        dismissLoadingDialog()
                    }

                    override fun onSuccess() {
                        HmToast.createToast(getString(R.string.share_qr_success))
                        sendEvent(CaptureEvent.FinishAct)
                        dismissLoadingDialog()
                    }
                })
            }
        }
    }
}

package com.hm.base.utils.ex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * The first type argument of obj's generic superclasses that is a [type], e.g. the VM of
 * `LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>`.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> typeArgument(obj: Any, type: Class<*>): Class<T> {
    var clazz: Class<*>? = obj.javaClass
    while (clazz != null) {
        val superType = clazz.genericSuperclass
        if (superType is ParameterizedType) {
            superType.actualTypeArguments.forEach {
                if (it is Class<*> && type.isAssignableFrom(it)) return it as Class<T>
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("no ${type.simpleName} type argument in ${obj.javaClass.name}")
}

/**
 * The ViewModel class that obj's page declares.
 */
fun <VM : BaseViewModel> getVmClazz(obj: Any): Class<VM> = typeArgument(obj, BaseViewModel::class.java)

/**
 * Inflates the ViewBinding class that obj's page declares, through its static inflate.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBindingWithGeneric(
    obj: Any,
    inflater: LayoutInflater,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): VB {
    val clazz = typeArgument<VB>(obj, ViewBinding::class.java)
    val inflate = clazz.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    return inflate.invoke(null, inflater, parent, attachToParent) as VB
}

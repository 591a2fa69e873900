/*
 * A ViewModel whose ViewState is the VMState itself, mapped by identity.
 */
package io.belrenix.pop_app_android.common.framework

abstract class SimpleViewModel<ViewState, Action> :
    ViewModel<ViewState, ViewState, Action>(mapper = { it })

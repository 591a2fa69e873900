/*
 * Holds Compose-observable state for a confirmation dialog: whether it is visible, its approve and
 * cancel buttons, and a code string typed into it. Callers use show to set both buttons and make
 * the dialog visible, updateCode to record input, and hide to close it.
 */
package io.belrenix.pop_app_android.map.components.dialogs

import androidx.compose.runtime.mutableStateOf

class DallaRelRoomDialogState (isVisible: Boolean){
        private val _isVisible = mutableStateOf(isVisible)
        private val _approve = mutableStateOf(DallaRelRoomDialogButton.Approve {  })
        private val _cancel = mutableStateOf(DallaRelRoomDialogButton.Cancel {  })
        private val _code = mutableStateOf("")

        val code get() = _code.value

        val isVisible get() = _isVisible.value

        val approve: DallaRelRoomDialogButton get() = _approve.value

        val cancel: DallaRelRoomDialogButton get() = _cancel.value

        fun show(approveButton: DallaRelRoomDialogButton.Approve, cancelButton: DallaRelRoomDialogButton.Cancel){
            this._approve.value = approveButton
            this._cancel.value = cancelButton
            _isVisible.value = true

        }

        fun hide(){
            // Clearing the code on hide means the next show starts with empty input, because show
            // itself never resets it.
            _code.value = ""
            _isVisible.value = false
        }

        fun updateCode(code: String){
            _code.value = code
        }
    }

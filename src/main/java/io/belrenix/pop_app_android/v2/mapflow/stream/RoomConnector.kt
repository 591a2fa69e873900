/*
 * Shows a dialog for entering a six-symbol room code and joins that room through a
 * StreamConnector. create inflates the layout, fills the fields from the stored room, and adds
 * watchers that move focus forward when a symbol is typed and back when one is deleted. Every edit
 * re-runs updateViewState, which arms the connect button only when the code is complete. The
 * button's handler checks the room, then connects, and maps ICE connection states onto the
 * onConnectToServer, onConnectToSpeaker and onConnectError callbacks. A long press on the dialog
 * switches between production and staging endpoints, and the title colour shows which one is
 * active.
 */
package io.belrenix.pop_app_android.v2.mapflow.stream

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.alrivio.vow.handlers.ListenerInfo
import com.alrivio.vow.handlers.StreamConnector
import com.alrivio.vow.storage.ListenerSettings
import io.belrenix.pop_app_android.R
import org.webrtc.PeerConnection

class RoomConnector (
    private val context: Context,
    private val uuid: String
) {


    /**
     * Returns the code with its separator, for example "ABC-DEF". It is set only after a room
     * check succeeds, so it is null until then and keeps its value after disconnect.
     */
    fun getRoom(): String? {
        return cachedRoom
    }

    /**
     * The title is black for production and dark red for staging, so the hidden long-press toggle
     * is visible to the user.
     */
    private fun updateTitleTextColor(parentView: TextView) {
        parentView.setTextColor(
            ContextCompat.getColor(
                parentView.context,
                if (isProduction) android.R.color.black else android.R.color.holo_red_dark
            )
        )
    }

    /**
     * Must run before any other member that touches the views, because the lateinit fields are
     * assigned here. Calling it again builds a new dialog and replaces every field reference.
     */
    fun create(context: Context) {

        val view = LayoutInflater.from(context).inflate(R.layout.join_room_dialog, null)
        val parentContainerView = view.findViewById<TextView>(R.id.titleView)
        // A long press on the dialog switches between the production and staging servers
        view.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                isProduction = !isProduction
                updateTitleTextColor(parentContainerView)
                return true
            }
        })

        updateTitleTextColor(parentContainerView)
        symbol1_edit_text = view.findViewById(R.id.symbol1_edit_text)
        symbol2_edit_text = view.findViewById(R.id.symbol2_edit_text)
        symbol3_edit_text = view.findViewById(R.id.symbol3_edit_text)
        symbol4_edit_text = view.findViewById(R.id.symbol4_edit_text)
        symbol5_edit_text = view.findViewById(R.id.symbol5_edit_text)
        symbol6_edit_text = view.findViewById(R.id.symbol6_edit_text)
        dismissButton = view.findViewById(R.id.dismiss_button)


        // Dashes are stripped and each remaining character goes into one field, so "AB1-C2D" gives
        // A, B, 1, C, 2, D. A shorter code throws on the first missing index, and the fields
        // before that index keep what was written. These setText calls run before any watcher is
        // attached, so they trigger no focus moves.
        val current = ListenerSettings(context).currentRooms
        if (current.isNotEmpty()) {
            try {
                val rooms = current.replace("-", "")
                symbol1_edit_text.setText(rooms[0].toString())
                symbol2_edit_text.setText(rooms[1].toString())
                symbol3_edit_text.setText(rooms[2].toString())
                symbol4_edit_text.setText(rooms[3].toString())
                symbol5_edit_text.setText(rooms[4].toString())
                symbol6_edit_text.setText(rooms[5].toString())
            } catch (th: Throwable) {
                // A stored room code with fewer symbols is ignored
            }
        }

        connectButton = view.findViewById(R.id.join_stream_button)
        progress_bar_view = view.findViewById(R.id.progress_bar_view)

        // Not cancelable, so only the dismiss button or a connection outcome closes the dialog.
        dialog = AlertDialog.Builder(context)
            .setCancelable(false)
            .setView(view)
            .show()

        // A transparent window background lets the inflated layout's own background show without
        // the default frame.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val edits = arrayOf(
            symbol1_edit_text,
            symbol2_edit_text,
            symbol3_edit_text,
            symbol4_edit_text,
            symbol5_edit_text,
            symbol6_edit_text
        )

        // The shared watcher re-evaluates completeness after every edit in any field.
        edits.forEach {
            it.addTextChangedListener(symbolsWatcher)
        }

        // Each field knows its neighbours. The first field has no previous one and the last has no
        // next one, so focus stops at both ends.
        symbol1_edit_text.addTextChangedListener(PrevNextFocusTextWatcher(null, symbol1_edit_text, symbol2_edit_text))

        symbol2_edit_text.addTextChangedListener(PrevNextFocusTextWatcher(symbol1_edit_text, symbol2_edit_text, symbol3_edit_text))

        symbol3_edit_text.addTextChangedListener(PrevNextFocusTextWatcher(symbol2_edit_text, symbol3_edit_text, symbol4_edit_text))

        symbol4_edit_text.addTextChangedListener(PrevNextFocusTextWatcher(symbol3_edit_text, symbol4_edit_text, symbol5_edit_text))

        symbol5_edit_text.addTextChangedListener(PrevNextFocusTextWatcher(symbol4_edit_text, symbol5_edit_text, symbol6_edit_text))

        symbol6_edit_text.addTextChangedListener(PrevNextFocusTextWatcher(symbol5_edit_text, symbol6_edit_text, null))

        // Field 1 gets no backspace handler because there is no field before it to move to.
        addBackspaceWatcher(symbol2_edit_text, symbol1_edit_text)
        addBackspaceWatcher(symbol3_edit_text, symbol2_edit_text)
        addBackspaceWatcher(symbol4_edit_text, symbol3_edit_text)
        addBackspaceWatcher(symbol5_edit_text, symbol4_edit_text)
        addBackspaceWatcher(symbol6_edit_text, symbol5_edit_text)

        dismissButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                disconnect()
            }
        })

        // Sets the initial state, which arms the connect button at once if the prefilled code is
        // complete.
        updateViewState()
    }


    /**
     * Concatenates fields 1 to 3, a dash, then fields 4 to 6. Empty fields add nothing, so "A",
     * "B", "", "C", "", "" gives "AB-C", which has length 4.
     */
    private fun gatherSymbols(): String {

        val first = arrayOf(
            symbol1_edit_text,
            symbol2_edit_text,
            symbol3_edit_text
        ).joinToString("") { it.text.toString() }
        val second = arrayOf(
            symbol4_edit_text,
            symbol5_edit_text,
            symbol6_edit_text
        ).joinToString("") { it.text.toString() }

        return first + "-" + second
    }

    /**
     * Pressing delete in an already-empty field moves focus to the previous field with the cursor
     * at its end, and consumes the key. Any other case returns false so the EditText handles the
     * key normally.
     */
    private fun addBackspaceWatcher(currentEditText: EditText, prevEditText: EditText?) {
        currentEditText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (prevEditText != null) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {

                        if (currentEditText.text.isEmpty()) {

                            prevEditText.requestFocus()
                            prevEditText.setSelection(prevEditText.text.length)

                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * Resets the dialog to its idle, editable state. It runs from create, from every text change,
     * and from the room-check error callback so the user can retry.
     */
    private fun updateViewState() {
        val roomName = gatherSymbols()
        // Six symbols plus the separator
        val success = roomName.length == 7

        progress_bar_view.visibility = View.GONE
        connectButton.visibility = View.VISIBLE

        enableInput(true)

        connectButton.isEnabled = success
        if (success) {

            // roomName is captured when this call runs. Because every edit calls updateViewState
            // again, the listener always holds the current code.
            connectButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    // onClickConnect gets the code without the dash, for example "ABCDEF", while
                    // checkRoom and the later callbacks get "ABC-DEF".
                    onClickConnect?.invoke(roomName.replace("-", ""))

                    // Any earlier session is torn down before a new one starts.
                    if (isConnectedOrConnecting) {
                        streamConnector.disconnect()
                    }

                    isConnectedOrConnecting = true

                    enableInput(false)

                    // Removing the listener stops repeated taps from starting a second check while
                    // this one is still pending.
                    connectButton.setOnClickListener(null)

                    enableInput(false)
                    connectButton.visibility = View.INVISIBLE

                    progress_bar_view.visibility = View.VISIBLE
                    // This flag is local to each click, so onConnectToSpeaker fires once per run
                    // of CONNECTED or COMPLETED states. It is cleared on disconnect, so a later
                    // reconnect reports again.
                    var connectedToStream = false

                    // The REST URL comes from string resources and the socket URL is a literal.
                    // Both are chosen by isProduction at the moment of the click.
                    streamConnector.checkRoom(
                        restUrl = context.getString(if (isProduction) R.string.live_audio_api_url else R.string.live_audio_staging_api_url),
                        appId = uuid,
                        roomId = roomName,
                        {
                            cachedRoom = roomName
                            streamConnector.connect(
                                socketUrl = if (isProduction) "https://api.prod-stream.example/connect_socket/websocket" else "https://api.staging-stream.example/connect_socket/websocket",
                                muted = false,
                                listener = object : StreamConnector.Listener {
                                    override fun onNewConnectionState(
                                        newState: PeerConnection.IceConnectionState,
                                        listenerInfo: ListenerInfo

                                    ) {

                                        // States not listed here, such as NEW or CHECKING, are
                                        // ignored.
                                        when (newState) {
                                            PeerConnection.IceConnectionState.CONNECTED, PeerConnection.IceConnectionState.COMPLETED -> {
                                                if (connectedToStream == false) {
                                                    this@RoomConnector.onConnectToSpeaker?.invoke(roomName)
                                                    connectedToStream = true
                                                }

                                            }

                                            PeerConnection.IceConnectionState.DISCONNECTED, PeerConnection.IceConnectionState.CLOSED, PeerConnection.IceConnectionState.FAILED -> {
                                                connectedToStream = false

                                                this@RoomConnector.isConnectedOrConnecting = false
                                                // An error is reported only while the dialog is
                                                // still shown. Once onWaitingPresenterAnswer has
                                                // closed it, a later drop only clears the flags.
                                                if (this@RoomConnector.dialog != null) {

                                                    this@RoomConnector.dialog?.dismiss()
                                                    this@RoomConnector.dialog = null

                                                    streamConnector.disconnect()
                                                    this@RoomConnector.onConnectError?.invoke("Failed to connect the room ${roomName}")
                                                }
                                            }

                                            else -> {

                                            }

                                        }
                                    }

                                    // Reaching the server counts as connected: the dialog closes
                                    // and the caller gets the room code with its separator.
                                    override fun onWaitingPresenterAnswer() {
                                        this@RoomConnector.isConnectedOrConnecting = true

                                        this@RoomConnector.dialog?.dismiss()
                                        this@RoomConnector.dialog = null

                                        this@RoomConnector.onConnectToServer?.invoke(roomName)
                                    }

                                })

                        },
                        { th ->
                            this@RoomConnector.isConnectedOrConnecting = false
                            // On a failed check, the message or a fallback text is reported, the
                            // connector is shut down, and the dialog returns to its editable
                            // state.
                            onConnectError?.invoke(th.message ?: "Unknown problem")
                            streamConnector.disconnect()
                            updateViewState()
                        })
                }
            })

        } else {
            connectButton.setOnClickListener(null)
        }
    }

    /**
     * Switches only the six symbol fields. The connect button's enabled state is handled in
     * updateViewState.
     */
    private fun enableInput(enable: Boolean) {

        val edits = arrayOf(
            symbol1_edit_text,
            symbol2_edit_text,
            symbol3_edit_text,
            symbol4_edit_text,
            symbol5_edit_text,
            symbol6_edit_text
        )

        edits.forEach {
            it.isEnabled = enable
        }
    }

    /**
     * Public teardown, also used by the dismiss button. It still works when no dialog is shown,
     * because the dialog is accessed only through "?.".
     */
    fun disconnect() {
        isConnectedOrConnecting = false
        streamConnector.disconnect()
        dialog?.dismiss()
        dialog = null
    }

    private var cachedRoom: String? = null

    /**
     * Readable from outside but written only inside this class. It tells the next connect click
     * whether to disconnect first.
     */
    var isConnectedOrConnecting: Boolean = false
        private set
    private var dialog: AlertDialog? = null
    private lateinit var dismissButton: View

    private lateinit var symbol1_edit_text: EditText
    private lateinit var symbol2_edit_text: EditText
    private lateinit var symbol3_edit_text: EditText
    private lateinit var symbol4_edit_text: EditText
    private lateinit var symbol5_edit_text: EditText
    private lateinit var symbol6_edit_text: EditText
    private lateinit var connectButton: Button
    private lateinit var progress_bar_view: ProgressBar

    /**
     * One instance is shared by all six fields. It reacts only after each change.
     */
    private val symbolsWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            updateViewState()
        }

    }

    /**
     * Callbacks set by the owner. Each one is optional and is skipped when null.
     */
    var onConnectError: ((String) -> Unit)? = null
    private val streamConnector = StreamConnector(context)
    var onConnectToSpeaker: ((String) -> Unit)? = null
    var onConnectToServer: ((String) -> Unit)? = null
    var onClickConnect: ((String) -> Unit)? = null
    /**
     * Defaults to production. It is flipped by the long press and read each time a connect starts.
     */
    private var isProduction: Boolean = true

    /**
     * Moves focus between neighbouring fields based on how this field's text changed.
     */
    private inner class PrevNextFocusTextWatcher(
        private val prevEditText: EditText?,
        private val editText: EditText,
        private val nextEditText: EditText?
    ) : TextWatcher {

        private var prevValue: String = ""

        /**
         * Keeps the text from before the edit so afterTextChanged can tell a real deletion from
         * clearing a blank.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            prevValue = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {

            if (editText.text.isEmpty()) {


                // Focus moves back only when the old text had visible content. Deleting "A" gives
                // 1 != 0 and moves back, while clearing " " gives 0 == 0 and stays.
                if (prevValue.trim().length != s.length) {
                    if (prevEditText != null) {
                        prevEditText.requestFocus()
                        prevEditText.setSelection(prevEditText.text!!.length)
                    }

                }

            } else {

                // A single blank character is cleared. The setText call runs this watcher again
                // with empty text, and the empty branch then keeps focus here because the old
                // value " " trims to length 0.
                if (editText.text.length == 1 && editText.text.isBlank()) {
                    editText.setText("")
                    return
                }


                // One typed symbol advances to the next field. If that field already holds a
                // symbol, the cursor is placed after it.
                if (s.length == 1) {
                    if (nextEditText != null) {
                        nextEditText.requestFocus()

                        if (nextEditText.text!!.length == 1) {
                            nextEditText.setSelection(1)
                        }
                    }
                }


            }
        }

    }


}

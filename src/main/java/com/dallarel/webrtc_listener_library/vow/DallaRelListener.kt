/*
 * Drives a listener's session for a room: connect(uuid, room) checks the six-character room id
 * with a REST call, then starts a streaming service and joins the room through an
 * LLAntMediaHandler. Events from the handler arrive in antMediaListener, which asks for
 * authorization over the data channel, signs in to Firebase with the credentials it receives, and
 * passes ICE states to updateRemoteStreamConnectionState. That method maps connection and
 * authorization state to labels, callback states and the audio-message observer. Shared flags such
 * as isConnected, isAuthorized and initialized link these paths, while phone-call, headset, volume
 * and kill-service listeners tear the session down or rebuild it. close() ends audio work for good
 * by cancelling the job and closing the audio dispatcher.
 */
package com.dallarel.webrtc_listener_library.vow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.util.Base64
import android.util.Log
import android.widget.Toast
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.dallarel.webrtc_listener_library.vow.antmedia.implementation.LLAntMediaHandler
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.ErrorFromPresenterEnum
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.FirebaseUserCredsMessage
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.JsonMappable
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.PongRequest
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.PopMapAudio
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.PresenterMessage
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.RequestToPresenter
import com.dallarel.webrtc_listener_library.vow.managers.streaming.remote.RequestsEnum
import com.dallarel.webrtc_listener_library.vow.prefs.CommonSettings
import com.dallarel.webrtc_listener_library.vow.repositories.LibAndroidRepository
import com.dallarel.webrtc_listener_library.vow.repositories.LibFirebaseRepository
import com.dallarel.webrtc_listener_library.vow.repositories.LibStreamingRepository
import com.dallarel.webrtc_listener_library.vow.utils.AudioController
import com.dallarel.webrtc_listener_library.vow.utils.jsonSerializer
import com.dallarel.webrtc_listener_library.vow.utils.SchedulersProvider
import com.dallarel.webrtc_listener_library.vow.views.listener.FirebaseUserWrapper
import com.dallarel.webrtc_listener_library.vow.views.listener.ListenerState
import com.dallarel.webrtc_listener_library.vow.rest.RestClient
import com.dallarel.webrtc_listener_library.vow.rest.models.ListenerRoomInfoRequest
import com.alrivio.common.registerReceiverCompat
import com.alrivio.vow.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.HttpURLConnection
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import org.webrtc.DataChannel
import org.webrtc.PeerConnection
import retrofit2.HttpException
import timber.log.Timber
import unnamed.VoxConnectFirebase

/**
 * callback receives each DallaRelListenerState change. When it is non-null, five failure paths
 * throw IllegalStateException through error() instead of reporting a state: the kill broadcast, a
 * server disconnect, an ICE failure, an auth error and a cancelled audio query.
 */
class DallaRelListener(val context: Context, val callback: ((DallaRelListenerState) -> Unit)? = null) {

    companion object {
        val tag: String = DallaRelListener::class.java.simpleName
    }

    private val androidRepository = LibAndroidRepository(context)
    private val audioController = AudioController(context)
    private val firebaseRepository = LibFirebaseRepository()
    private val schedulersProvider = SchedulersProvider()
    private val streamingRepository = LibStreamingRepository(context)
    private val settings = CommonSettings(context)
    /**
     * Parent of the audio-message coroutines. Once close() cancels it, later launches in that
     * scope are cancelled at once.
     */
    private val job = Job()

    /**
     * Selects the audio path. When true, presenter audio files play through audioController and
     * the WebRTC stream stays muted; when false, the WebRTC stream carries the audio and mute
     * applies to it. It also gates the audio-message observer and the audio mode set on connect.
     */
    private var hasAudios = false
    /**
     * True from a session start in connect() until closeEverything(). It prevents a second start
     * and gates service-message updates. It is read and written both from the call-state
     * subscriber and from main-dispatcher coroutines.
     */
    @Volatile
    protected var initialized = false
    /**
     * Set once the Firebase sign-in succeeds or the same user is reused. Cleared when ICE leaves
     * the checking, connected and completed states while the server is connected. It picks between
     * the listening branch and the authorizing branch.
     */
    private var isAuthorized = false
    /**
     * Server link state from onServerConnected and onServerDisconnected. It is required for the
     * proximity wake lock and for the waiting-for-presenter label.
     */
    private var isConnected = false
    private var isListening = false
    /**
     * True from the start of a presenter audio playback until its completion callback.
     * updateMuteState honours the user's mute only while this is true.
     */
    private var isPlayingAudio = false
    /**
     * Makes the default 70% volume apply on the first validated connect only, so later reconnects
     * keep the user's volume.
     */
    private var isInitialVolumeSet = false
    /**
     * Latest ICE state, kept so that a sign-in finishing later can replay it through
     * updateRemoteStreamConnectionState.
     */
    private var lastIceConnectionState: PeerConnection.IceConnectionState? = null

    /**
     * A single thread, so re-reads of the audio node triggered by rapid child events run one at a
     * time, in order.
     */
    private val audiosDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val presenterAudioMessagesKey = "audios"

    /**
     * Holds the volume subscriptions and is cleared in close().
     */
    private val disposables = CompositeDisposable()

    private var presenterFilesRef: DatabaseReference? = null
    private var filesListener: ChildEventListener? = null
    /**
     * The node reference and its listener are set and cleared together. Both being null is what
     * lets observeAudioMessages() register again.
     */
    private var audiosRef: DatabaseReference? = null
    private var audiosListener: ChildEventListener? = null

    // Stop connection on user call.
    private var callStateDisposable: Disposable? = null
    /**
     * Written by the call-state subscriber and read by connect(), which refuses to start a session
     * during a call.
     */
    @Volatile
    private var isUserOnCall = false
    /**
     * Keeps registering and unregistering the proximity wake lock idempotent.
     */
    private var proximityRegistered = false
    private var headsetDisposable: Disposable? = null
    private var headsetPlugged = false

    private var antMediaHandler: LLAntMediaHandler? = null
    /**
     * Channel used for the auth request and for ping replies. It is dropped when ICE falls out of
     * the connected states, and pings are skipped until a new channel arrives.
     */
    private var broadcastDataChannel: DataChannel? = null

    /**
     * Credentials of the signed-in Firebase user. Its email is compared with incoming credentials
     * to detect a user change.
     */
    private var firebaseUser: FirebaseUserWrapper? = null

    /**
     * updateListenerState assigns both of these, so they hold the same value after every update.
     */
    private var listenerState: ListenerState = ListenerState(false, R.string.Label_Connecting, "00:00:00", false, 70)
    private var lastListenerState: ListenerState = listenerState

    internal var uid: String? = null
    internal var roomId: String? = null

    private var languageId: String? = null

    /**
     * Forces speaker mode off and subscribes to call and headset changes before any connect. The
     * on-call check only sees a value if the subscription delivered one synchronously.
     */
    init {
        audioController.forceOffSpeakerMode()
        registerPhoneCallsListener()
        if (isUserOnCall) {
            updateListenerState(lastListenerState.copy(labelRes = R.string.Label_ServiceMsgOnPhoneCall))
        }
        registerHeadsetListener()
    }

    /**
     * Registered for the "streaming_service_action" broadcast while a session is initialized. On
     * receipt it tears everything down, including the service and the call and headset listeners,
     * and then throws if a callback is set.
     */
    private val killServiceObserver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            clearViewModel()
            if (callback != null) error("Service force stopped")
        }
    }

    /**
     * Receives all LLAntMediaHandler events. Its handlers update the shared connection flags and
     * feed state changes into updateRemoteStreamConnectionState.
     */
    private val antMediaListener = object : LLAntMediaHandler.EventsListener {
        // Blocks a second sign-in while one is pending; the completion listener resets it.
        private var authInProgress = false

        override fun onServerConnected() {
            isConnected = true
            // Update the mute state so that the ViewModels audio/mute state is used when we connect.
            updateMuteState(lastListenerState.muted, isPlayingAudio)
        }

        override fun onServerDisconnected() {
            isConnected = false
            // Marks the server link as down. With a callback present, this throws instead of
            // reporting notConnected.
            if (callback != null) error("Ant Media disconnected")
        }

        override fun onError(descr: String) {
            Toast.makeText(context, "On error: $descr", Toast.LENGTH_LONG).show()
        }

        // listen on remote audio stream state changes
        override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
            // Stored before any branching so that a later Firebase sign-in can replay the newest
            // state.
            lastIceConnectionState = iceConnectionState

            if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                if (callback != null) error("Failed to connect WebRTC")
            } else {
                // Any other state while the server link is up drops authorization, so the next
                // connected state goes through the authorizing branch until credentials arrive
                // again. Example: DISCONNECTED with isConnected true sets isAuthorized to false,
                // and the state maps to the Connecting label.
                if (!listOf(
                        PeerConnection.IceConnectionState.CHECKING,
                        PeerConnection.IceConnectionState.CONNECTED,
                        PeerConnection.IceConnectionState.COMPLETED
                    ).contains(iceConnectionState) && isConnected) {
                    isAuthorized = false
                }
                updateRemoteStreamConnectionState(iceConnectionState, isAuthorized)
            }
        }

        override fun onDataChannel(dataChannel: DataChannel) {
            // Kept for later pings. The auth request carries this device's user id, so credentials
            // addressed to it can be matched by listener_id in onFirebaseUserCredentials.
            broadcastDataChannel = dataChannel
            val request = RequestToPresenter(request = RequestsEnum.REQUEST_AUTH.type, listener_id = settings.userId())
            serializeAndSendToPresenter(dataChannel, request)
        }

        // The presenter sends Firebase credentials for this listener; sign in with them.
        override fun onFirebaseUserCredentials(creds: FirebaseUserCredsMessage) {
            // Credentials meant for other listeners are ignored.
            if (settings.userId() != creds.listener_id) return

            // userChanged needs an existing user with a different email. shouldAuthUser is true
            // for the first credentials or for a changed user.
            val userChanged = firebaseUser != null && firebaseUser!!.email != creds.email
            val shouldAuthUser = firebaseUser == null || userChanged

            // Reset firebase.
            if (userChanged) {
                firebaseRepository.signOutUser(context)
                removeFirebaseFilesObserver()
            }

            // A sign-in starts only when none is pending and a new or changed user needs one;
            // every other case falls through to the else branch.
            if (!authInProgress && shouldAuthUser) {
                authInProgress = true

                val auth = VoxConnectFirebase.getFirebaseAuth(context)
                // The completion listener runs asynchronously, and isAuthorized keeps its previous
                // value until it runs.
                auth.signInWithEmailAndPassword(creds.email, creds.password)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val user = auth.currentUser

                            if (user == null) {
                                onAuthError("Unable to login. Please check your internet connection.")
                            } else {
                                // Save firebase credentials.
                                firebaseUser = FirebaseUserWrapper(creds.email, creds.password, user)
                                // Set authorization.
                                isAuthorized = true

                                // This local shadows the isConnected field. It only records
                                // whether an ICE state was available to replay; if there was none
                                // yet, the sign-in is reported as an auth error.
                                var isConnected = false
                                lastIceConnectionState?.let {
                                    isConnected = true

                                    updateRemoteStreamConnectionState(it, isAuthorized)
                                }

                                if (!isConnected) {
                                    onAuthError("Unable to login.")
                                }
                            }
                        } else {
                            task.exception?.printStackTrace()
                            onAuthError("Unable to login. Please check your internet connection.")
                        }
                        // Cleared after either outcome so the next credentials message can start a
                        // new sign-in.
                        authInProgress = false
                    }
            } else {
                // Set authorization.
                isAuthorized = true
                // Apply new connection state.
                lastIceConnectionState?.let {
                    // Reached when the same user is already signed in or a sign-in is still
                    // pending. Authorization is granted at once and the last ICE state is
                    // replayed.
                    updateRemoteStreamConnectionState(it, isAuthorized)
                }
            }
        }


        // These handler events are not used by this listener and are left empty.
        override fun onNewLink(message: PresenterMessage) {}

        override fun onNewAudioMessage(message: PopMapAudio) {}

        override fun onServerConnectionClosed() {}

        override fun onListenersCountChanged(count: Int) {}

        override fun onGiveMePing() {
            super.onGiveMePing()

            // Pong replies go out only after authorization. sendPingRequest does nothing when
            // there is no data channel.
            if (isAuthorized) {
                sendPingRequest(settings.userId())
            }
        }

        private fun onAuthError(message: String) {
            // Throws IllegalStateException when a callback is set; otherwise the failure produces
            // no report.
            if (callback != null) error("Authorization error")
        }

        override fun onWaitingForPresenter() {
            // currentRoom throws when no room was stored, so this relies on connect(uuid, room)
            // having validated one.
            val msg = context.getString(R.string.Label_WaitingPresenter).format(currentRoom)
            updateServiceMessage(msg)
            updateListenerState(listenerState.copy(isListening = false, labelRes = R.string.Label_WaitingPresenter))

            callback?.invoke(DallaRelListenerState.waitingForPresenter)
        }

        override fun onErrorFromPresenter(errorType: String, listenerId: String) {
            super.onErrorFromPresenter(errorType, listenerId)
            // Only a connections-limit error addressed to this listener's id is reported; other
            // presenter errors are ignored here.
            if (errorType == ErrorFromPresenterEnum.ConnectionsLimitError.type
                && listenerId == settings.userId()) {
                callback?.invoke(DallaRelListenerState.connectionsLimitExceeded)
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////
    ////////////////////            PUBLIC ZONE              ///////////////////
    ////////////////////////////////////////////////////////////////////////////

    fun setStaging(isStaging: Boolean) {
        val settings = CommonSettings(context)
        // Writes the staging flag through a fresh CommonSettings instance inside its transaction.
        settings.executeTransaction {
            settings.setStagingMode(isStaging)
        }
    }

    // Validates the room id with the server, then connects to the room.
    suspend fun connect(uuid: String, roomIdWithoutDash: String) {
        withContext(Dispatchers.IO) {
            // Any length other than six is rejected before a network call is made.
            if (roomIdWithoutDash.length != 6) {
                callback?.invoke(DallaRelListenerState.wrongRoomId)
                return@withContext
            }
            // Splits at index 3 and upper-cases with the default locale, e.g. "abc123" becomes
            // "ABC-123".
            val roomS1 = roomIdWithoutDash.substring(startIndex = 0, endIndex = 3)
            val roomS2 = roomIdWithoutDash.substring(startIndex = 3)
            val room = "$roomS1-$roomS2".toUpperCase(Locale.getDefault())

            try {
                val request = ListenerRoomInfoRequest(room)

                val client = RestClient(settings.getWebUrl()).create()
                // blockingGet() waits on this IO thread. Only whether the call succeeds is used to
                // validate the room.
                val response = client.getListenerRoomInfo(request)
                    .blockingGet()
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                // HTTP 401 and 404 mean the room is rejected (wrongRoomId). Any other HTTP status,
                // or a non-HTTP failure such as a network error, is reported as
                // noInternetConnection.
                if (throwable is HttpException) {
                    if (throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED || throwable.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        callback?.invoke(DallaRelListenerState.wrongRoomId)
                    } else {
                        callback?.invoke(DallaRelListenerState.noInternetConnection)
                    }
                } else {
                    callback?.invoke(DallaRelListenerState.noInternetConnection)
                }
                return@withContext
            }

            // uid and roomId are stored only after validation, so currentRoom and
            // connectToAntMedia can rely on roomId from here on.
            uid = uuid
            roomId = room

            // Launched on a new main-thread scope without waiting, so this method returns before
            // the session has started.
            CoroutineScope(Dispatchers.Main).launch {
                audioController.setAudioModeIsWebRtc(hasAudios)

                if (!isInitialVolumeSet) {
                    setVolumePercentage(70) // Set default volume percentage only on first connection.
                    isInitialVolumeSet = true
                }

                connect()
            }
        }
    }

    fun switchMute() { // master mute
        // Toggles relative to the last published state, applies the result to the active audio
        // path, then publishes the new mute flag.
        val state = lastListenerState

        val muted = !state.muted
        updateMuteState(muted, isPlayingAudio)

        updateListenerState(state.copy(muted = muted))
    }

    fun setVolumePercentage(percentage: Int) {
        Timber.d("Setting volume percentage: $percentage")
        // The percentage maps linearly onto the maximum volume and is truncated. Example: a
        // maximum of 15 at 70% gives 10.5, which is set as 10; updateVolumeUi then reports
        // 10*100/15 = 66 through integer division.
        val realVolume = audioController.getMaxVolume() * (percentage / 100F)
        val volume = realVolume.toInt()
        setVolumeAndUpdateUi(volume)
    }

    // Releases everything and reports the not connected state.
    suspend fun close() {
        // Runs on the main thread. After job.cancel() and audiosDispatcher.close(), this instance
        // cannot run audio-message work again.
        withContext(Dispatchers.Main) {
            clearViewModel()

            removeAudiosObserver()
            removeFirebaseFilesObserver()

            audioController.stopPlaying()
            // clear() disposes the volume subscriptions but, unlike dispose(), leaves the
            // container usable.
            disposables.clear()
            job.cancel()
            audiosDispatcher.close()

            callback?.invoke(DallaRelListenerState.notConnected)
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////       VIEW PROTECTED ZONE              ///////////////////
    ////////////////////////////////////////////////////////////////////////////

    internal suspend fun connect() {
        withContext(Dispatchers.Main) {
            // Runs before the on-call check, so volume changes still reach the UI while a call
            // blocks the session.
            registerVolumeListener()

            // No session starts during a call; the call-state subscriber calls connect() again
            // once the call ends.
            if (isUserOnCall) return@withContext

            // initialized guards the one-time start. closeEverything clears it, which lets a later
            // call here start a new handler.
            if (!initialized) {
                callback?.invoke(DallaRelListenerState.connecting)

                registerKillServiceBroadcast()

                // The start message goes straight to the service because updateServiceMessage does
                // nothing until initialized is set below.
                streamingRepository.startService(context.getString(R.string.Label_ServiceMsgConnecting).format(currentRoom))

                connectToAntMedia()

                initialized = true
            }
        }
    }

    // master mute
    internal fun updateMuteState(mute: Boolean, isPlayingAudio: Boolean) {
        // Example: with hasAudios set and no presenter audio playing, the WebRTC stream and the
        // controller are both muted whatever mute says. Once a file plays, the controller follows
        // mute.
        if (hasAudios) {
            // Mute response messages/audios.
            antMediaHandler?.mute(true)

            // Mute audios from presenter.
            if (isPlayingAudio) {
                audioController.setMute(mute)
            } else {
                // Reset mute when nothing to mute.
                audioController.setMute(true)
            }
        } else {
            antMediaHandler?.mute(mute)
        }
    }

    private fun observeAudioMessages() {
        // Copied into locals so the null checks smart-cast. A listener is registered only when
        // none exists and both ids are known.
        val roomId = roomId
        val languageId = languageId

        if (audiosRef == null && audiosListener == null
                && roomId != null && languageId != null) {
            observeAudioMessages(roomId, languageId)
        }
    }

    private fun observeAudioMessages(roomId: String, languageId: String) {
        // The path read is v2/<roomId>/audios.
        val ref = VoxConnectFirebase.getFirebaseDatabase(context)
            .getReference("v2")
            .child(roomId)
            .child(presenterAudioMessagesKey)

        audiosRef = ref

        // Every child event ignores its snapshot and re-reads the whole audios node, so the choice
        // of audio is always made from the full current list.
        audiosListener = ref.addChildEventListener(object : ChildEventListener {
                override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                    // The scope combines Dispatchers.IO with job, but launch(audiosDispatcher)
                    // replaces the dispatcher. The work therefore runs on the single audio thread
                    // as a child of job.
                    CoroutineScope(Dispatchers.IO + job).launch(audiosDispatcher) {
                        onAudioAddedOrChanged(ref, languageId)
                    }
                }

                override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                    CoroutineScope(Dispatchers.IO + job).launch(audiosDispatcher) {
                        onAudioAddedOrChanged(ref, languageId)
                    }
                }

                override fun onChildRemoved(snapshot: DataSnapshot) {
                    CoroutineScope(Dispatchers.IO + job).launch(audiosDispatcher) {
                        onAudioAddedOrChanged(ref, languageId)
                    }
                }

                override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

                override fun onCancelled(error: DatabaseError) {
                    // A cancelled listen, such as a denied read, throws when a callback is set.
                    if (callback != null) error("Please check your internet connection.")
                }
            })
    }

    internal suspend fun onAudioAddedOrChanged(audiosRef: DatabaseReference, languageId: String) {
        // Suspends on the audio thread until the one-time read completes.
        val audios = audiosRef.get().await()
        val audiosVal = audios.value
        // A missing node reads as null and fails the cast, which stops playback and clears the
        // shown name.
        val audiosMap = audiosVal as? HashMap<*, *>
        if (audiosMap == null) {
            audioController.stopPlaying()

            updateListenerState(lastListenerState.copy(name = null))
        } else {
            val audioToPlay = findPlayingAudio(audiosMap, languageId)
            // When no entry qualifies, nothing changes, so audio that is already playing
            // continues.
            if (audioToPlay != null) {
                // Mark as playing before streaming starts.
                isPlayingAudio = true
                // The completion lambda resets the flag, clears the name and re-applies mute, so
                // the controller returns to muted when nothing plays.
                audioController.playAudioFromUrl(audioToPlay.url) {
                    // Mark as stopped playing after play streaming ends.
                    isPlayingAudio = false
                    // Remove name from UI
                    updateListenerState(lastListenerState.copy(name = null))
                    // Update mute state.
                    updateMuteState(lastListenerState.muted, isPlayingAudio)
                }
                // Runs after isPlayingAudio is set so the user's mute choice applies to the new
                // audio.
                updateMuteState(lastListenerState.muted, isPlayingAudio)
                updateListenerState(lastListenerState.copy(name = audioToPlay.name)) // show audio title
            }
        }
    }

    /**
     * Each child is expected to be keyed by an integer string and to hold a playing flag and a
     * languages map, whose entry for languageId holds title and url. A non-numeric key or a
     * non-map value throws. The result is the first match in HashMap iteration order, not the
     * lowest index.
     */
    private fun findPlayingAudio(audios: HashMap<*, *>, languageId: String): PopMapAudio? {
        // Find first audio which has to be played and return it.
        val audiosList = audios.map { audio ->
            val key = audio.key as String
            val index = key.toInt()
            val value = audio.value as HashMap<*, *>

            val playing = value["playing"] as? Boolean

            val languagesMap = value["languages"] as? HashMap<*, *>
            val languageAudio = languagesMap?.get(languageId) as? HashMap<*, *>

            if (playing == true && languageAudio != null) {
                val title = languageAudio["title"] as? String
                val url = languageAudio["url"] as? String

                if (title != null && url != null) {
                    PopMapAudio(index, title, url)
                } else {
                    null
                }
            } else {
                null
            }
        }

        return audiosList.filterNotNull().firstOrNull()
    }


    internal fun updateListenerState(state: ListenerState) {
        lastListenerState = state
        listenerState = state
    }


    private fun registerKillServiceBroadcast() {
        // Registered each time connect() starts a session, and removed by closeEverything.
        context.registerReceiverCompat(killServiceObserver, IntentFilter("streaming_service_action"))
    }

    private fun unregisterKillServiceBroadcast() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. That
        // exception is swallowed so teardown can run more than once.
        try {
            context.unregisterReceiver(killServiceObserver)
        } catch (e: Throwable) {
            // ignore
        }
    }


    /**
     * Throws IllegalArgumentException while roomId is null, i.e. before connect(uuid, room) has
     * validated a room.
     */
    private val currentRoom: String
        get() = roomId ?: throw IllegalArgumentException("You must call setRemote(uuid, roomId) before")


    /**
     * Maps an ICE state plus authorization to a label resource, a listening flag, a service
     * message and a callback state. It also starts or stops the proximity lock and the audio
     * observer.
     */
    private fun updateRemoteStreamConnectionState(newState: PeerConnection.IceConnectionState, isAuthorized: Boolean) {
        Log.e("AAAA", newState.toString())
        val stateData = when (newState) {
            PeerConnection.IceConnectionState.CHECKING -> {
                Pair(R.string.Label_Checking, false)
            }
            // Connected counts as listening only after authorization; before that, the service and
            // the callback show authorizing.
            PeerConnection.IceConnectionState.CONNECTED,
            PeerConnection.IceConnectionState.COMPLETED -> {
                if (isAuthorized) {
                    handleProximitySensors()
                    callback?.invoke(DallaRelListenerState.connected)

                    updateServiceMessage(context.getString(R.string.Label_ServiceMsgListening)
                        .format(currentRoom))
                    callback?.invoke(DallaRelListenerState.connected)
                    Pair(R.string.empty, true)
                } else {
                    updateServiceMessage(context.getString(R.string.Label_Authorising)
                        .format(currentRoom))
                    callback?.invoke(DallaRelListenerState.authorizing)
                    Pair(R.string.Label_Authorising, false)
                }
            }
            // CLOSED reports notConnected to the callback but labels the UI as connecting.
            PeerConnection.IceConnectionState.CLOSED -> {
                callback?.invoke(DallaRelListenerState.notConnected)
                Pair(R.string.Label_Connecting, false)
            }
            else -> { // FAILED, DISCONNECTED, NEW,...
                // The remaining states drop the proximity lock, stop presenter audio and forget
                // the data channel.
                unregisterProximitySensorChanges()
                audioController.stopPlaying()
                broadcastDataChannel = null

                val serviceMessage: String
                // With the server up and authorization held, the label reads
                // waiting-for-presenter; in either case the callback receives connecting.
                if (isConnected && isAuthorized) {
                    serviceMessage = context.getString(R.string.Label_WaitingPresenter) + " $currentRoom"
                    Log.e("AAAA", "Why??: ${DallaRelListenerState.waitingForPresenter}, $newState, $isAuthorized")
                    callback?.invoke(DallaRelListenerState.connecting)
                } else {
                    serviceMessage = context.getString(R.string.Label_ServiceMsgConnecting)
                        .format(currentRoom)
                    callback?.invoke(DallaRelListenerState.connecting)
                }
                updateServiceMessage(serviceMessage)

                val labelRes: Int
                if (isConnected && isAuthorized) {
                    labelRes = R.string.Label_WaitingPresenter
                    Log.e("AAAA", "Why??2: ${DallaRelListenerState.waitingForPresenter}, $newState, $isAuthorized")
                    callback?.invoke(DallaRelListenerState.connecting)
                } else {
                    labelRes = R.string.Label_Connecting
                }

                callback?.invoke(DallaRelListenerState.connecting)
                Pair(labelRes, false)
            }
        }

        // The field is updated alongside the local of the same name that is used below.
        isListening = stateData.second

        val labelRes = stateData.first
        val isListening = stateData.second
        updateListenerState(lastListenerState.copy(
            isListening = isListening,
            labelRes = labelRes))
        // Not listening also clears the shown audio name.
        if (!isListening) {
            updateListenerState(lastListenerState.copy(name = null))
        }

        // Handle observers.
        if (isListening) {
            if (hasAudios) {
                // Observe audio messages.
                observeAudioMessages()
            }
        } else {
            // Remove audio messages updates.
            removeAudiosObserver()
        }
    }

    private fun sendPingRequest(userId: String) {
        // Does nothing once the channel has been dropped.
        broadcastDataChannel
            ?.let { serializeAndSendToPresenter(it, PongRequest(listener_id = userId)) }
    }


    private fun connectToAntMedia() {
        // Requires a validated roomId and throws otherwise.
        val roomId = roomId ?: throw IllegalArgumentException("RoomID not set!")

        // With a languageId set, the WebRTC stream starts muted; otherwise it starts with the UI's
        // mute flag.
        val muted = if (languageId != null) true else listenerState.muted

        updateServiceMessage(context.getString(R.string.Label_Connecting).format(roomId))

        val listener: LLAntMediaHandler.EventsListener = antMediaListener

        // Clear Ant Media handler.
        antMediaHandler?.let {
            it.disconnect()
            antMediaHandler = null
        }

        // The new handler joins the room named by roomId straight away and sends its events to
        // antMediaListener.
        antMediaHandler = LLAntMediaHandler(
            context,
            "wss://streaming.example:5443/DallaRel/websocket",
            Intent(),
            false,
            muted,
            listener
        ).apply {
            joinConference(roomId)
        }
    }

    @OptIn(InternalSerializationApi::class)
    private fun serializeAndSendToPresenter(dataChannel: DataChannel, msg: JsonMappable) {
        // Serialize into JSON with the serializer of the message's runtime class.
        @Suppress("UNCHECKED_CAST")
        val serializer = msg::class.serializer() as KSerializer<JsonMappable>
        val jsonString = jsonSerializer.encodeToString(serializer, msg)

        // Convert to base64.
        val base64Data = Base64.encodeToString(jsonString.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        val buffer = ByteBuffer.wrap(base64Data.toByteArray(Charsets.UTF_8))

        // Send in binary format.
        val binaryFormat = false
        dataChannel.send(DataChannel.Buffer(buffer, binaryFormat))
    }

    private fun registerProximitySensorChanges() {
        if (!proximityRegistered) {
            androidRepository.registerProximityWakeLock(context)
            proximityRegistered = true
        }
    }

    private fun unregisterProximitySensorChanges() {
        if (proximityRegistered) {
            androidRepository.unregisterProximityWakeLock()
            proximityRegistered = false
        }
    }

    private fun updateServiceMessage(message: String) {
        // Service messages are dropped until connect() marks the session initialized.
        if (initialized)
            streamingRepository.updateWithMessage(context, message)
    }

    private fun registerPhoneCallsListener() {
        // The call-state listener needs a Looper (this object may be built on an io thread).
        val observable = androidRepository.registerTelephonyEvents()
            .subscribeOn(schedulersProvider.mainScheduler())
        callStateDisposable = observable.subscribe({ callIsActive: Boolean ->
            if (isUserOnCall != callIsActive) {
                isUserOnCall = callIsActive
                if (isUserOnCall) {
                    // A call during a session disconnects the handler and clears initialized, but
                    // keeps these listeners and roomId so the session can resume after the call.
                    if (initialized) {
                        closeEverything()

                        updateServiceMessage(context.getString(R.string.Label_ServiceMsgOnPhoneCall))
                        updateListenerState(listenerState.copy(
                            isListening = false, labelRes = R.string.Label_ServiceMsgOnPhoneCall))

                    }
                } else if (!initialized && roomId != null) {
                    // After the call, a session that was started before (roomId is set) reconnects
                    // on the main thread.
                    audioController.forceOffSpeakerMode()
                    CoroutineScope(Dispatchers.Main).launch {
                        connect()
                    }
                }
            }
        }, { error -> Timber.w(error, "Phone call state not observed") })
    }

    private fun unregisterPhoneCallsListener() {
        callStateDisposable?.dispose()
    }

    private fun registerHeadsetListener() {
        val observable = androidRepository.registerHeadsetChanges()
        // Each headset change re-evaluates the proximity lock.
        headsetDisposable = observable.subscribe { plugged ->
            headsetPlugged = plugged
            handleProximitySensors()
        }
    }

    private fun unregisterHeadsetListener() {
        headsetDisposable?.dispose()
    }

    private fun handleProximitySensors() {
        // The proximity lock is held only while the server is connected and no headset is plugged
        // in.
        if (!headsetPlugged && isConnected) {
            registerProximitySensorChanges()
        } else {
            unregisterProximitySensorChanges()
        }
    }


    // region ------------------------- Volume -------------------------

    private fun registerVolumeListener() {
        // Subscribes on the io scheduler and delivers on main, so updateVolumeUi runs on the main
        // thread.
        val observable = audioController.volumeObserver()
            .subscribeOn(schedulersProvider.ioScheduler())
            .observeOn(schedulersProvider.mainScheduler())
        disposables.add(observable.subscribe { volume ->
            updateVolumeUi(volume)
        })
    }

    private fun updateVolumeUi(volume: Int) {
        // Integer percentage of the maximum, truncated.
        val percentageVolume = volume * 100 / audioController.getMaxVolume()
        updateListenerState(listenerState.copy(volume = percentageVolume))
    }

    private fun setVolumeAndUpdateUi(volume: Int) {
        updateAudioStreamType()

        Timber.d("Setting volume real: $volume")
        audioController.setVolume(volume)
        updateVolumeUi(volume)
    }

    private fun updateAudioStreamType() {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).also {
            // Sets the communication audio mode before every volume change.
            it.mode = AudioManager.MODE_IN_COMMUNICATION
        }
    }

    // endregion

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////            END VIEW PROTECTED ZONE              ///////////////////
    ////////////////////////////////////////////////////////////////////////////

    private fun clearViewModel() {
        // Full teardown: closeEverything plus the call and headset listeners and the service.
        // Because the call listener is gone, no reconnect after a call can follow.
        closeEverything()
        unregisterHeadsetListener()
        unregisterPhoneCallsListener()
        streamingRepository.stopService()
    }

    private fun closeEverything() {
        // Clearing this first lets connect() start a new session later and stops service-message
        // updates.
        initialized = false

        unregisterProximitySensorChanges()
        // The handler is disconnected but kept; connectToAntMedia disconnects it again and
        // replaces it on the next start.
        antMediaHandler?.disconnect()

        unregisterKillServiceBroadcast()
    }

    private fun removeFirebaseFilesObserver() {
        // Remove listeners.
        if (presenterFilesRef != null) {
            if (filesListener != null) {
                presenterFilesRef?.removeEventListener(filesListener!!)
            }

            presenterFilesRef = null
            filesListener = null
        }
    }

    private fun removeAudiosObserver() {
        // Needs both to be set; clearing them lets observeAudioMessages() register a fresh
        // listener.
        if (audiosRef != null && audiosListener != null) {
            audiosRef?.removeEventListener(audiosListener!!)
            audiosListener = null
            audiosRef = null
        }
    }

}

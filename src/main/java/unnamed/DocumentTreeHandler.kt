/*
 * Bundles many unrelated roles into one class. The integer kind picks the role, and four untyped
 * slots hold whatever the chosen constructor stored, so each method casts the slots to the types
 * its own role expects. Calling a method that belongs to another role fails with
 * ClassCastException. The largest role is built from MainActivity: it answers platform method
 * calls and walks a Storage Access Framework tree by splitting slash paths, resolving folders one
 * name at a time through child queries, and then creating, renaming, moving or deleting documents.
 * Other roles forward channel messages, secure-storage results, camera surface and audio events,
 * platform-view calls, flash decisions, emoji trie building and span building.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.hardware.camera2.CaptureResult
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.Settings
import android.text.SpannableString
import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.util.Base64
import android.util.Log
import com.studstorage.stud_storage.MainActivity
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.view.AccessibilityBridge
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileAlreadyExistsException
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Implements every role's callback interface at once, so each override is meaningful only for the
 * kind whose constructor filled the slots it reads.
 */
class DocumentTreeHandler : ResultCallback, CameraEventListener, PreviewListener, RecorderListener, ErrorCallback, FrameCallback, ContinuationHandler {

    // Selects which of the roles below this instance plays
    @JvmField
    var kind: Int = 0

    /**
     * Four untyped slots whose meaning is fixed by the constructor that ran. For kind 14, first is
     * the activity, second the single-thread executor and third the main-thread handler.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * fourth is also rewritten after construction in two roles: it holds the pending picker result
     * for kind 14, and it holds the output edge map built by transform for the surface role.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Builds an emoji lookup. second receives each entry's id as up to two UTF-16 chars at slot
     * index*2, and third is a trie root into which every entry is inserted by its codepoint
     * sequence. fourth keeps the typeface and first keeps the metadata list.
     */
    constructor(typeface: Typeface, metadataList: EmojiMetadataList) {
        kind = 9
        fourth = typeface
        first = metadataList
        third = EmojiTrieNode(1024)
        // Length of the metadata vector stored at vtable offset 6
        val listOffset = metadataList.offset(6)
        val charCount: Int
        // offset returns 0 when the field is absent, so a list without entries gives an empty char
        // array and no loop iterations.
        if (listOffset != 0) {
            val vectorField = listOffset + metadataList.position
            // The int stored at the field is a relative offset from the field itself to the
            // vector, and the vector's first int is its element count. For example, a field at
            // byte 40 holding 12 puts the count at byte 52.
            val vectorStart = metadataList.buffer.getInt(vectorField) + vectorField
            charCount = metadataList.buffer.getInt(vectorStart)
        } else {
            charCount = 0
        }
        // Two chars per entry are reserved because Character.toChars writes a supplementary
        // codepoint as a surrogate pair. A BMP codepoint fills only the first slot and leaves the
        // second slot as the zero char.
        second = CharArray(charCount * 2)
        // The count is read again with the same layout rule, so it equals charCount and every
        // index*2 write fits inside the array.
        val countOffset = metadataList.offset(6)
        val itemCount: Int
        if (countOffset != 0) {
            val vectorField = countOffset + metadataList.position
            val vectorStart = metadataList.buffer.getInt(vectorField) + vectorField
            itemCount = metadataList.buffer.getInt(vectorStart)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            val metadata = EmojiMetadata(this, index)
            val item = metadata.item()
            val idOffset = item.offset(4)
            // An absent id field writes codepoint 0 into the entry's slot.
            Character.toChars(
                if (idOffset != 0) item.buffer.getInt(idOffset + item.position) else 0,
                second as CharArray,
                index * 2
            )
            val lengthItem = metadata.item()
            val lengthOffset = lengthItem.offset(16)
            val codepointCount: Int
            if (lengthOffset != 0) {
                val vectorField = lengthOffset + lengthItem.position
                val vectorStart = lengthItem.buffer.getInt(vectorField) + vectorField
                codepointCount = lengthItem.buffer.getInt(vectorStart)
            } else {
                codepointCount = 0
            }
            // Rejects an entry with an empty codepoint vector before it reaches the trie insert,
            // which receives the range 0 to endCount - 1.
            Checks.checkArgument("invalid metadata codepoint length", codepointCount > 0)
            val root = third as EmojiTrieNode
            val endItem = metadata.item()
            val endOffset = endItem.offset(16)
            val endCount: Int
            if (endOffset != 0) {
                val vectorField = endOffset + endItem.position
                val vectorStart = endItem.buffer.getInt(vectorField) + vectorField
                endCount = endItem.buffer.getInt(vectorStart)
            } else {
                endCount = 0
            }
            // Inserts the entry using its first through last codepoint index; an entry with three
            // codepoints is stored under indices 0 through 2.
            root.put(metadata, 0, endCount - 1)
        }
    }

    /**
     * Channel role: first is the channel name, second the transport, third the codec and fourth an
     * optional handler queue. The two-argument constructor fixes kind 10 with the default codec
     * and no queue.
     */
    constructor(transport: MessageTransport, name: String, codec: Any?, queue: HandlerQueue?, kind: Int) {
        this.kind = kind
        second = transport
        first = name
        third = codec
        fourth = queue
    }

    /**
     * Stores its first parameter in fourth, so its positional order differs from the six-argument
     * form below, which keeps parameters in slot order. The trailing Boolean there only selects
     * that overload.
     */
    constructor(value4: Any?, value1: Any?, value2: Any?, value3: Any?, kind: Int) {
        this.kind = kind
        first = value1
        second = value2
        third = value3
        fourth = value4
    }

    constructor(value1: Any?, value2: Any?, value3: Any?, value4: Any?, kind: Int, unused: Boolean) {
        this.kind = kind
        first = value1
        second = value2
        third = value3
        fourth = value4
    }

    /**
     * Kind 14: the single-thread executor runs every method call except pickFolder and deviceName
     * one at a time, and the handler is bound to the main looper.
     */
    constructor(activity: MainActivity) {
        kind = 14
        first = activity
        second = Executors.newSingleThreadExecutor()
        third = Handler(Looper.getMainLooper())
    }

    /**
     * Kind 11 delegates platform-view calls. third is the legacy controller's channel handler and
     * fourth is the surface controller's holder, both captured at construction.
     */
    constructor(legacyController: LegacyViewController, surfaceController: SurfaceViewController) {
        kind = 11
        first = legacyController
        second = surfaceController
        third = legacyController.channelHandler
        fourth = surfaceController.holder
    }

    /**
     * Kind 12 starts with an empty set in first, alongside a loader in second and an installer in
     * third.
     */
    constructor() {
        kind = 12
        first = HashSet<Any?>()
        second = SystemLibraryLoader(3)
        third = LibraryInstaller(12)
    }

    constructor(transport: MessageTransport, name: String) : this(transport, name, DefaultCodec.INSTANCE, null, 10)

    constructor(config: CameraGraphConfig, factory: SessionFactory, listener: GraphListener, call: MethodCallData) {
        kind = 4
        first = config
        second = factory
        third = listener
        fourth = call
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The ultra-wide flash quirk is computed lazily from the camera info the first time fourth's
     * value is read, then cached for later calls.
     */
    constructor(cameraInfo: CameraInfoSource, lookup: CameraLookup, zoomCompat: ZoomCompat) {
        kind = 18
        first = cameraInfo
        second = lookup
        third = zoomCompat
        fourth = lazy { FlashQuirks.hasUltraWideUnderexposure(first as CameraInfoSource) }
    }

    /**
     * Surface processor role: first is a name used as a log prefix, second is the frame processor,
     * and third is the camera handed to surface requests.
     */
    constructor(camera: BoundCamera, processor: FrameProcessor, name: String) {
        kind = 16
        third = camera
        second = processor
        first = name
    }

    /**
     * Kind 3 builds its flow inside the constructor and passes this to the producer, so the
     * producer receives the instance before the constructor returns.
     */
    constructor(provider: InstanceProvider, store: StateStore, sink: EventSink) {
        kind = 3
        first = provider
        second = store
        third = sink
        fourth = BufferedChannelFlow(FlowProducer(this, null, 1), EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND)
    }

    constructor(name: String, columns: Array<String>, selection: String, callback: QueryCallback) {
        kind = 17
        first = name
        third = columns
        second = selection
        fourth = callback
    }

    /**
     * Migration callback role (kind 5): first is the algorithm name quoted in the failure message,
     * and fourth is the storage whose resetOnError option decides which path onFailure takes.
     */
    constructor(storage: SecureStorage, callback: ResultCallback, call: MethodCallData, algorithm: String) {
        kind = 5
        second = callback
        third = call
        first = algorithm
        fourth = storage
    }

    // 2. Cerca se esiste un file/cartella specifica in una cartella data
    @Throws(IOException::class)
    fun findChild(uri: Uri, parentDocId: String, name: String): DocumentEntry? {
        // Lists every child and compares names exactly, so each lookup costs one full child query,
        // and with duplicate names the first row returned wins.
        val children = listChildren(uri, parentDocId)
        return children.find { it.name == name }
    }

    // 3. Ottiene tutti i contenuti (file E cartelle) di un parent
    @Throws(IOException::class)
    fun listChildren(uri: Uri, parentDocId: String): List<DocumentEntry> {
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, parentDocId)
        // Columns are read by index in this projection order: id, display name, MIME type. A null
        // id or name throws from the !! assertions.
        val columns = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE
        )

        (first as MainActivity).contentResolver.query(childrenUri, columns, null, null, null)?.use { c ->
            return buildList {
                // Only the directory MIME type marks an entry as a folder; anything else,
                // including a null type, counts as a file.
                while (c.moveToNext()) {
                    add(
                        DocumentEntry(
                            c.getString(0)!!,
                            c.getString(1)!!,
                            c.getString(2) == DocumentsContract.Document.MIME_TYPE_DIR
                        )
                    )
                }
            }
        }
        // Reached when the resolver returns a null cursor, so a failed query looks the same to
        // callers as an empty folder.
        return emptyList()
    }

    /**
     * Links one output edge to its consumer. The transform info captures input size, crop,
     * rotation and mirroring, and it includes the camera only when the input carries a camera
     * transform.
     */
    fun sendSurfaceOutput(input: SurfaceEdge, entry: Map.Entry<*, *>) {
        val output = entry.value as SurfaceEdge
        Logs.debug("SurfaceProcessorNode", "     -> outputEdge = $output")
        val inputSize = input.streamSpec.resolution
        val cropRect = (entry.key as OutConfig).cropRect
        val camera = if (input.hasCameraTransform) third as BoundCamera else null
        val rotation = (entry.key as OutConfig).rotationDegrees
        val mirroring = (entry.key as OutConfig).isMirroring
        val info = TransformInfo(inputSize, cropRect, camera, rotation, mirroring)
        val format = (entry.key as OutConfig).format
        MainThread.check()
        output.checkNotClosed()
        // The flag is set right after this check, so a second link attempt on the same edge fails
        // here.
        Checks.checkState("Consumer can only be linked once.", !output.hasConsumer)
        output.hasConsumer = true
        val surface = output.linkedSurface
        // The surface future is transformed into the output on the main thread, and the result
        // callback also runs on the main thread.
        FutureUtils.addCallback(
            FutureUtils.transformAsync(
                surface.surfaceFuture(),
                SurfaceOutputFunction(output, surface, format, info, null),
                CameraExecutors.mainThreadExecutor()
            ),
            MethodCallData(29, this, output, false),
            CameraExecutors.mainThreadExecutor()
        )
    }

    // 4. Funzione AUSILIARIA per navigare (o creare di sana pianta) un percorso di più cartelle
    // Es: Naviga da "Cartella Radice" -> poi "Sottocartella" -> restituisce l'ID finale
    @Throws(IOException::class)
    fun resolveFolder(uri: Uri, folders: List<String>, createMissingDirs: Boolean): String? {
        // Inizia dalla cartella selezionata dall'utente
        var currentDocId = DocumentsContract.getTreeDocumentId(uri)

        // Walks one name per level from the tree root. For example, [A, B] queries the root for A,
        // then queries A's children for B, and returns B's id.
        for (folderName in folders) {
            val foundEntry = findChild(uri, currentDocId, folderName)

            // A file with the wanted name stops the walk with null even when creation is allowed,
            // because no folder of the same name is created beside it.
            if (foundEntry != null && foundEntry.isDirectory) {
                // Cartella trovata, usiamo il suo ID per proseguire lo scavo
                currentDocId = foundEntry.id
            } else if (foundEntry == null && createMissingDirs) {
                // Se non è stato trovato, e siamo in scrittura, creiamo la cartella al volo!
                val parentUri = DocumentsContract.buildDocumentUriUsingTree(uri, currentDocId)
                val newFolderUri = DocumentsContract.createDocument(
                    (first as MainActivity).contentResolver,
                    parentUri,
                    DocumentsContract.Document.MIME_TYPE_DIR,
                    folderName
                ) ?: throw FileNotFoundException(folderName)

                // Continues from the new folder, so all deeper missing levels are created in the
                // same pass.
                currentDocId = DocumentsContract.getDocumentId(newFolderUri)
            } else {
                // Il percorso non esiste (es. in sola lettura)
                return null
            }
        }
        // An empty folder list returns the tree root's id.
        return currentDocId
    }

    // 5. Cerca un file (non una cartella) a partire dal suo percorso completo
    @Throws(IOException::class)
    fun findFile(uri: Uri, fullPath: String): DocumentEntry? {
        // An empty or all-slash path gives an empty list, and parts.last() then throws
        // NoSuchElementException.
        val parts = splitPath(fullPath) // es. ["Cartella Radice", "Sottocartella", "file.txt"]

        // Scava fino alla penultima cartella del percorso
        val parentDocId = resolveFolder(uri, parts.dropLast(1), createMissingDirs = false) ?: return null

        // Prende il nome del file (l'ultima stringa del percorso)
        val fileName = parts.last()

        // Cerca e restituisce il file
        val entry = findChild(uri, parentDocId, fileName)
        // Returns null when the final name is a folder, when the file is missing, or when any
        // parent folder is missing.
        return entry?.takeIf { !it.isDirectory }
    }

    @Throws(IOException::class)
    fun describeTree(uri: Uri): Map<String, String> {
        // 1. Recuperiamo l'ID dell'albero direttamente dall'URI fornito da Android
        val treeDocId = DocumentsContract.getTreeDocumentId(uri)

        // 2. Interroghiamo il ContentResolver per ottenere il nome reale della cartella
        val contentResolver = (first as MainActivity).contentResolver
        val treeDocUri = DocumentsContract.buildDocumentUriUsingTree(uri, treeDocId)

        var displayName: String? = null
        // The display name is taken from the first row only. With no row or a null cursor, the
        // name falls back to the URI's last path segment and then to the whole URI string.
        contentResolver.query(
            treeDocUri,
            arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                displayName = cursor.getString(0)
            }
        }

        // 3. Restituiamo la mappa estraendo l'URI originale e il nome trovato
        return mapOf(
            "token" to uri.toString(),
            "name" to (displayName ?: uri.lastPathSegment ?: uri.toString())
        )
    }

    fun flutterLibraryFile(context: Context): File {
        // mapLibraryName gives the platform file name, for example libflutter.so on Android,
        // placed in the app-private lib directory that getDir creates.
        val libPath = System.mapLibraryName("flutter")
        return File(context.getDir("lib", Context.MODE_PRIVATE), libPath)
    }

    fun hasPersistedPermission(uri: Uri): Boolean {
        val persistedUriPermissions = (first as MainActivity).contentResolver.persistedUriPermissions
        // Matches only a grant for exactly this URI that includes both read and write; a read-only
        // grant returns false.
        return persistedUriPermissions.isNotEmpty() && persistedUriPermissions.any { perm ->
            perm.uri == uri && perm.isReadPermission && perm.isWritePermission
        }
    }

    /**
     * Encodes the call with the codec and sends it on the named channel. A null callback registers
     * no reply adapter.
     */
    fun invokeMethod(method: String, arguments: Any?, callback: InvokeCallback?) {
        (second as MessageTransport).send(
            first as String,
            (third as CallCodec).encodeMethodCall(MethodCallData(7, method, arguments)),
            if (callback == null) null else ReplyAdapter(1, this, callback)
        )
    }

    /**
     * Formats with Locale.US so number formatting does not follow the device locale, and passes
     * the text on only when a logger is held in fourth.
     */
    fun log(format: String, vararg args: Any?) {
        val formattedString = String.format(Locale.US, format, *args)
        if ((fourth as LibraryLogger?) != null) {
            FlutterJNI.b(formattedString)
        }
    }

    @Throws(IOException::class)
    fun move(uri: Uri, src: String, dst: String) {
        val application = first as MainActivity

        // 1. Cerca il nodo sorgente attraversando il percorso
        val fileEntry = findFile(uri, src) ?: throw FileNotFoundException(src)

        // Example: src "A/x.txt" and dst "B/y.txt" resolve parents A and B, creating B if missing.
        // The move then crosses folders and ends with a rename to y.txt.
        val srcPathParts = splitPath(src)
        val dstPathParts = splitPath(dst)

        // 2. Prepara le navigazioni per i parent e i nomi
        val srcParentDocId = resolveFolder(uri, srcPathParts.dropLast(1), createMissingDirs = false)!!
        val dstParentDocId = resolveFolder(uri, dstPathParts.dropLast(1), createMissingDirs = true)!!

        val dstName = dstPathParts.last()
        val srcUri = DocumentsContract.buildDocumentUriUsingTree(uri, fileEntry.id)

        // 3. INSIDE THE SAME DIRECTORY: Just rename
        if (srcParentDocId == dstParentDocId) {
            // renameInFolder also deletes any other file already named dstName.
            renameInFolder(uri, dstParentDocId, srcUri, dstName)
            return
        }

        // 4. IF DIFFERENT DIRECTORY: Check and clean up overwrite conflicts
        val conflictingEntry = findChild(uri, dstParentDocId, dstName)
        // An existing file at the destination is deleted before the move so the moved document
        // can take its name; a folder there stops the move.
        if (conflictingEntry != null) {
            if (conflictingEntry.isDirectory) throw FileAlreadyExistsException(dst)
            val conflictUri = DocumentsContract.buildDocumentUriUsingTree(uri, conflictingEntry.id)
            DocumentsContract.deleteDocument(application.contentResolver, conflictUri)
        }

        // 5. Try Move (Safe exception catching)
        var newUri: Uri? = null
        try {
            // moveDocument needs the source's parent as well as the target. The caught exceptions,
            // including a provider refusing because the target folder already holds the source's
            // name, fall through to the copy fallback below with newUri still null.
            newUri = DocumentsContract.moveDocument(
                application.contentResolver,
                srcUri,
                DocumentsContract.buildDocumentUriUsingTree(uri, srcParentDocId),
                DocumentsContract.buildDocumentUriUsingTree(uri, dstParentDocId)
            )
        } catch (_: UnsupportedOperationException) {
            // Provider does not support moving
        } catch (_: IllegalArgumentException) {
        } catch (_: IllegalStateException) {
        }

        if (newUri != null) {
            // Moving keeps the old name, so a rename follows only when the destination name
            // differs.
            if (fileEntry.name != dstName) {
                DocumentsContract.renameDocument(application.contentResolver, newUri, dstName)
            }
            return
        }

        // 6. FALLBACK MANUALE (Copia-Incolla-Cancella)

        // Crea il nuovo file all'interno della directory e lo salva nell'URI
        val newFileUri = DocumentsContract.createDocument(
            application.contentResolver,
            DocumentsContract.buildDocumentUriUsingTree(uri, dstParentDocId),
            "application/octet-stream",
            dstName
        ) ?: throw FileNotFoundException(dst)

        // Copy fallback: the new document is created with a generic binary MIME type, and the
        // bytes are streamed across with both streams closed by use. The source is deleted only
        // after the copy completes, so if copying throws, the source stays and the partial copy
        // remains.
        application.contentResolver.openInputStream(srcUri)!!.use { input ->
            application.contentResolver.openOutputStream(newFileUri, "w")!!.use { output ->
                input.copyTo(output)
            }
        }

        // Elimina il file originale
        DocumentsContract.deleteDocument(application.contentResolver, srcUri)
    }

    fun onCaptureError(error: CaptureFailure) {
        val listener = third as CaptureListener
        val message =
            when (error.code) {
                1 -> "An error occurred while attempting to save the captured image to a file."
                2 -> "The camera framework failed to fulfill the image capture request."
                3 -> "Image capture failed due to the camera being closed."
                4 ->
                    "The ImageCapture use case was bound to an invalid camera by the Flutter camera plugin. " +
                    "If you see this error, please file an issue if you cannot find one that already exists: https://github.com/flutter/flutter/issues/."
                else ->
                    "An unknown error has occurred while attempting to take a picture. " +
                    "Check the logs for more details."
            }

        // The message is delivered on the main thread through the listener's registrar before the
        // error is reported to the tracker in second.
        listener.registrar.api.runOnMainThread(MainThreadTask(2, listener, message))
        CaptureErrors.report(error, second as ErrorTracker)
    }

    /**
     * Releases the processor at once and defers the rest to a task posted to the main thread.
     */
    fun release() {
        (second as FrameProcessor).release()
        MainThread.post(ReleaseTask(this, 29))
    }

    @Throws(IOException::class)
    fun renameInFolder(uri: Uri, parentDocId: String, srcUri: Uri, dstName: String) {
        val application = first as MainActivity

        // 1. Controlla se il nome di destinazione esiste già nella stessa directory
        val destinationEntry = findChild(uri, parentDocId, dstName)

        // Se il file di destinazione ha lo STESSO ID del file sorgente, stiamo modificando lo stesso file (casing)
        if (destinationEntry?.id == DocumentsContract.getDocumentId(srcUri)) return

        // 2. Se c'è un conflitto di nome con un altro file EFFETTIVO, lo cancelliamo prima
        if (destinationEntry != null) {
            // A folder is never deleted to make room for a file.
            if (destinationEntry.isDirectory) throw FileAlreadyExistsException(dstName)
            val destUri = DocumentsContract.buildDocumentUriUsingTree(uri, destinationEntry.id)
            // Deleting first frees the name so the source can take it.
            DocumentsContract.deleteDocument(application.contentResolver, destUri)
        }

        // 3. Rinomina in modo sicuro
        DocumentsContract.renameDocument(application.contentResolver, srcUri, dstName)
    }

    /**
     * Follows the same path as invokeMethod, but encodes a plain message with the message encoder.
     */
    fun send(message: Any?, reply: MessageReply?) {
        (second as MessageTransport).send(
            first as String,
            (third as MessageEncoder).encodeMessage(message),
            if (reply == null) null else ReplyAdapter(0, this, reply)
        )
    }

    fun setMessageHandler(handler: IncomingMessageHandler?) {
        val name = first as String
        val queue = fourth as HandlerQueue?
        val transport = second as MessageTransport
        // A queue routes delivery through that queue. Passing a null handler unregisters the
        // channel on either path.
        if (queue != null) {
            transport.setMessageHandlerOnQueue(name, if (handler != null) MessageHandlerAdapter(8, this, handler, false) else null, queue)
            return
        }
        transport.setMessageHandler(name, if (handler != null) MessageHandlerAdapter(8, this, handler, false) else null)
    }

    /**
     * Uses the same registration as setMessageHandler, but wraps the handler as a method-call
     * adapter.
     */
    fun setMethodCallHandler(handler: ErrorCallback?) {
        val name = first as String
        val queue = fourth as HandlerQueue?
        val transport = second as MessageTransport
        if (queue != null) {
            transport.setMessageHandlerOnQueue(name, if (handler != null) MethodCallData(8, this, handler, false) else null, queue)
            return
        }
        transport.setMessageHandler(name, if (handler != null) MethodCallData(8, this, handler, false) else null)
    }

    /**
     * Must run on the main thread. Builds one output edge per OutConfig, hands a surface request
     * from the input edge to the processor, then links each output edge and installs invalidation
     * listeners. The edge map is kept in fourth and returned.
     */
    fun transform(input: TransformInput): OutputEdges {
        val processor = second as FrameProcessor
        MainThread.check()
        val prefix = "[" + (first as String) + "] "
        val processorName = processor.toString()
        val inputEdge = input.inputEdge
        val outConfigs = input.outConfigs
        Logs.debug(
            "SurfaceProcessorNode",
            prefix + "SurfaceProcessorNode Transform (Processor=" + processorName + "\n   inputEdge = " + inputEdge
        )
        val iterator = outConfigs.iterator()
        while (iterator.hasNext()) {
            Logs.debug("SurfaceProcessorNode", "   outputConfig = " + (iterator.next() as OutConfig))
        }
        // Replaces any previous edge map on each call.
        fourth = OutputEdges(0)
        for (config in outConfigs as List<OutConfig>) {
            val edges = fourth as OutputEdges
            val cropRect = config.cropRect
            val rotation = config.rotationDegrees
            val mirroring = config.isMirroring
            // Each output's transform is the input's sensor-to-buffer matrix followed by the
            // mapping from the crop rectangle to the full output size, with the config's rotation
            // and mirroring applied.
            val matrix = Matrix(inputEdge.sensorToBufferTransform)
            val cropRectF = RectF(cropRect)
            val size = config.size
            matrix.postConcat(Transforms.rectToRect(cropRectF, Transforms.sizeToRectF(size), rotation, mirroring))
            // The crop, rotated by the config rotation, must match the output size's aspect ratio,
            // otherwise this check fails.
            Checks.checkCondition(Transforms.isAspectRatioMatching(Transforms.rotateSize(rotation, Transforms.rectToSize(cropRect)), size))
            // The output crop covers the whole output buffer, since the crop was already applied
            // through the matrix.
            val rect = Rect(0, 0, size.width, size.height)
            val builder = inputEdge.streamSpec.toBuilder()
            builder.resolution = size
            val spec = builder.build()
            // The rotation left for the consumer is the input's rotation minus what the config
            // applied, for example 270 - 90 = 180. Mirroring stays on only when exactly one of
            // input and config mirrors.
            edges.put(
                config,
                SurfaceEdge(
                    config.targets,
                    config.format,
                    spec,
                    matrix,
                    false,
                    rect,
                    inputEdge.rotationDegrees - rotation,
                    -1,
                    inputEdge.isMirroring != mirroring
                )
            )
        }
        // A released processor gets no surface and the request is declined immediately. Otherwise
        // the provide task is handed to the processor together with a decline task.
        val request = inputEdge.createSurfaceRequest(third as BoundCamera, true)
        if (processor.released.get()) {
            request.declineSurface()
        } else {
            processor.executeSafely(ProvideSurfaceTask(18, processor, request), DeclineSurfaceTask(request, 0))
        }
        // Output edges are linked only after the input request is issued. Invalidating an output
        // edge triggers a deferred task for that entry, and invalidating the input edge triggers a
        // task holding the whole map.
        for (entry in (fourth as OutputEdges).entries) {
            sendSurfaceOutput(inputEdge, entry)
            (entry.value as SurfaceEdge).addOnInvalidatedListener(DeferredTask(this, inputEdge, entry, 18))
        }
        val edges = fourth as OutputEdges
        inputEdge.onInvalidatedListeners.add(EdgesTask(edges, 4))
        return fourth as OutputEdges
    }

    // Writes into "<name>.part" first and renames it once the writer is done
    @Throws(IOException::class)
    fun writeFile(uri: Uri, path: String, writer: StreamWriter) {
        val application = first as MainActivity
        val parts = splitPath(path)
        // Missing parent folders are created. resolveFolder returns null when a path segment is an
        // existing file, and the !! turns that into NullPointerException.
        val parentDocId = resolveFolder(uri, parts.dropLast(1), createMissingDirs = true)!!
        val fileName = parts.last()
        // A leftover part file from an earlier attempt is deleted so the new one can be created
        // under the same name.
        val partialEntry = findChild(uri, parentDocId, "$fileName.part")
        if (partialEntry != null) {
            DocumentsContract.deleteDocument(
                application.contentResolver,
                DocumentsContract.buildDocumentUriUsingTree(uri, partialEntry.id)
            )
        }
        val partUri = DocumentsContract.createDocument(
            application.contentResolver,
            DocumentsContract.buildDocumentUriUsingTree(uri, parentDocId),
            "application/octet-stream",
            "$fileName.part"
        ) ?: throw FileNotFoundException(path)
        val stream = application.contentResolver.openOutputStream(partUri, "w") ?: throw FileNotFoundException(path)
        // use closes the stream even if the writer throws. In that case the part file stays behind
        // and no rename happens.
        stream.use { writer.write(it) }
        // renameInFolder deletes any existing file with the final name, so an older file is
        // replaced only after writing completed; a folder with that name fails the write and the
        // part file stays. For example, "Docs/a.txt" is written as Docs/a.txt.part and then
        // renamed to a.txt.
        renameInFolder(uri, parentDocId, partUri, fileName)
    }

    /**
     * Kind 5 reports migration success, kind 6 encrypts and stores a value, and every other kind
     * recovers a biometric app key.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> {
                Log.i("FlutterSecureStorage", "Data migration completed successfully!")
                (second as ResultCallback).onSuccess(null)
            }
            6 -> {
                val valueCipher = result as ValueCipher
                val value = second as String
                val key = first as String
                val storage = fourth as SecureStorage
                val callback = third as StorageCallback
                try {
                    val editor = storage.preferences.edit()
                    // The value is encrypted using the charset from SecureStorage, Base64 encoded
                    // with default flags, and committed with apply, which writes to disk
                    // asynchronously.
                    editor.putString(key, Base64.encodeToString(valueCipher.encrypt(value.toByteArray(SecureStorage.CHARSET)), Base64.DEFAULT))
                    editor.apply()
                    callback.onSuccess(null)
                } catch (e: Exception) {
                    // A failed write is retried once, and only when handleError returns true. A
                    // second failure goes to the callback without another retry.
                    if (SecureStorage.handleError(storage, "write", key, e)) {
                        try {
                            val editor = storage.preferences.edit()
                            editor.putString(key, Base64.encodeToString(valueCipher.encrypt(value.toByteArray(SecureStorage.CHARSET)), Base64.DEFAULT))
                            editor.apply()
                            callback.onSuccess(null)
                        } catch (e2: Exception) {
                            callback.onFailure(e2)
                        }
                    } else {
                        callback.onFailure(e)
                    }
                }
            }
            else -> {
                // Decrypts the stored key with the cipher in second, then asks the storage to
                // authenticate with a fresh AES-GCM cipher. The follow-up callback receives the
                // options, that cipher, the decrypted key bytes and the pending result.
                val callback = third as PendingResult
                ResultValues.consume(result)
                val options = first as StorageOptions
                val storage = fourth as SecureStorage
                try {
                    val context = storage.context
                    val keyCipher = second as Cipher
                    val alias = options.keyAlias()
                    // Reads the shared preferences file when the options ask for it, otherwise one
                    // derived from the key alias. A missing entry throws and ends in
                    // callback.onFailure.
                    val storedKey = context.getSharedPreferences(
                        (if (options.usesSharedKeyPrefs()) options.sharedKeyPrefs() else options.keyPrefsFor(alias)).fileName(),
                        Context.MODE_PRIVATE
                    ).getString("BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", null)
                        ?: throw Exception("No biometric app key found to recover")
                    val keyBytes = keyCipher.doFinal(Base64.decode(storedKey, Base64.DEFAULT))
                    val cipher = KeyCipherAlgorithm.AES_GCM_NoPadding.keyCipher.create(context, options).getCipher(context)
                    storage.authenticate(cipher, BiometricKeyCallback(this, options, cipher, keyBytes, callback, 6))
                } catch (e: Exception) {
                    Log.e("FlutterSecureStorage", "Failed to decrypt biometric app key during relocation", e)
                    callback.onFailure(e)
                }
            }
        }
    }

    /**
     * Both controllers receive the same bridge, or both receive null.
     */
    override fun attachAccessibilityBridge(bridge: AccessibilityBridge?) {
        (first as LegacyViewController).accessibilityDelegate.bridge = bridge
        (second as SurfaceViewController).accessibilityDelegate.bridge = bridge
    }

    /**
     * Like the other view calls below, the view id is first reported to the surface controller,
     * and the call is then forwarded to the channel handler.
     */
    override fun resize(request: ResizeRequest, onComplete: Outcome) {
        (second as SurfaceViewController).trackView(request.viewId)
        (third as ViewChannelHandler).resize(request, onComplete)
    }

    override fun createForPlatformViewLayer(request: CreateViewRequest) {
        (third as ViewChannelHandler).createForPlatformViewLayer(request)
        throw NullPointerException()
    }

    /**
     * Reaches the legacy controller through the channel handler's controller, not through the
     * first slot.
     */
    override fun setSynchronizeToNativeViewHierarchy(enabled: Boolean) {
        ((third as ViewChannelHandler).controller as LegacyViewController).synchronizeToNativeViewHierarchy = enabled
    }

    /**
     * pickFolder and deviceName are answered on the calling thread. Every other method, including
     * the file operations, runs on the single-thread executor, so those calls execute one at a
     * time and off the main thread.
     */
    override fun onMethodCall(call: MethodCallData, result: MethodResult) {
        val application = first as MainActivity
        when (call.method as String) {
            "pickFolder" -> {
                // The pending picker result is held in fourth; a second pickFolder while it is set
                // answers busy.
                if (fourth as MethodResult? != null) {
                    result.error("busy", "Selettore gi\u00e0 aperto", null)
                    return
                }
                fourth = result
                // Lance the picker
                application.startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                ), 4201)
            }
            "deviceName" -> {
                // Settings DEVICE_NAME is preferred. When it is null or blank, the name is built
                // from Build: manufacturer "Maker" and model "M1" give "Maker M1", while a model
                // "maker M1" already starting with the manufacturer, ignoring case, is used alone.
                var deviceName = Settings.Global.getString(application.contentResolver, Settings.Global.DEVICE_NAME)
                if (deviceName == null || deviceName.isBlank()) {
                    val model = Build.MODEL
                    val manufacturer = Build.MANUFACTURER
                    deviceName = if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
                }
                result.success(deviceName)
            }
            else -> {
                (second as ExecutorService).execute(DeferredTask(call, this, result, 17))
            }
        }
    }

    /**
     * Routes encoded audio. It is dropped with a failure when audio is disabled, written straight
     * to the muxer once the muxer exists, and otherwise copied into the pending queue while
     * waiting for the muxer.
     */
    @Throws(Exception::class)
    override fun onEncodedData(data: EncodedChunk) {
        val recording = third as RecordingSession
        val recorder = fourth as VideoRecorder

        if (recorder.audioState === AudioState.DISABLED) {
            data.close()
            Outcome.fail("Audio is not enabled but audio encoded data is being produced.")
            return
        }

        if (recorder.muxer != null) {
            // Muxer is started. Mux audio directly.
            data.use { audioEncodedData ->
                recorder.writeAudio(audioEncodedData, recording)
            }
            return
        } else {
            // Cache audio data for later use if the audio recording is not stopped.
            if (!recorder.audioStopping) {
                // A copy is queued because the original chunk is closed at the end of this branch.
                recorder.pendingAudio.enqueue(CopiedChunk(data))

                // The muxer starts here only when a video keyframe is already pending; otherwise
                // the audio just waits in the queue.
                if (recorder.pendingVideoKeyFrame != null) {
                    Logs.debug("Recorder", "Received audio data. Starting muxer...")
                    recorder.startMuxer(recording)
                } else {
                    Logs.debug(
                        "Recorder",
                        "Cached audio data while we wait for video keyframe before starting muxer.",
                    )
                }
            } else {
                Logs.debug("Recorder", "Drop audio data since recording is stopping.")
            }
            data.close()
        }
    }

    /**
     * Each call builds a new kind 19 instance from freshly obtained dependencies, using the
     * overload that keeps parameters in slot order.
     */
    override fun get(): Any {
        return DocumentTreeHandler(
            (first as InstanceProvider).get() as Executor,
            (second as InstanceProvider).get() as WorkScheduler,
            (third as LazyProvider).get() as PendingResult,
            (fourth as InstanceProvider).get() as WorkScheduler, 19, false
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun isTorchFlashNotRequired(): Boolean {
        // Returns true exactly when the quirk is absent; reading value computes the lazy on first
        // use.
        return !(fourth as Lazy<Boolean>).value
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun shouldUseTorchAsFlash(frameSource: FrameSource): Boolean {
        val quirk = fourth as Lazy<Boolean>
        Log.d(
            "CXCP",
            "shouldUseTorchAsFlash: hasUwCameraUnderexposedFlashCaptureQuirk = " + quirk.value
        )
        // Without the quirk the torch is not needed, so this returns false before any camera check.
        if (!quirk.value) {
            return false
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Log.w("CXCP", "shouldUseTorchAsFlash: API level is too low to know " +
                    "if it's ultra wide camera, defaulting to workaround for safety.")
            return true
        }

        // Get frame metadata.
        val frameMetadata = frameSource.awaitMetadata()
        if (frameMetadata == null) {
            Log.w("CXCP", "shouldUseTorchAsFlash: frameMetadata is null, defaulting to workaround for safety.")
            return true
        }

        // Get active physical camera identifier.
        val activePhysicalCameraId = frameMetadata.values.get(
            CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID
        )
        var isUltraWideCamera: Boolean? = null
        if (activePhysicalCameraId == null) {
            Log.w("CXCP", "isUltraWideCamera: could not get active physical camera ID to " +
                    "identify if it's ultra wide camera.")
        } else {
            PhysicalCameraIds.verify(activePhysicalCameraId)
            val cameraMetadata = CameraLookup.metadataFor(second as CameraLookup, activePhysicalCameraId)
            val zoomCompat = third as ZoomCompat
            val intrinsicZoomRatio: Float? = try {
                val defaultViewAngle = zoomCompat.defaultViewAngle(cameraMetadata)
                val viewAngle = try {
                    ZoomCompat.viewAngle(ZoomCompat.focalLength(cameraMetadata), ZoomCompat.sensorSize(cameraMetadata))
                } catch (e: Exception) {
                    throw IllegalStateException("Failed to get a valid view angle", e)
                }
                // The intrinsic zoom ratio is the default view angle divided by this physical
                // camera's view angle, for example 70 / 100 = 0.7.
                defaultViewAngle / viewAngle
            } catch (e: Exception) {
                Log.e("CXCP", "Failed to get the intrinsic zoom ratio", e)
                null
            }

            if (intrinsicZoomRatio != null) {
                Log.d("CXCP", "isUltraWideCamera: cameraId = $activePhysicalCameraId, " +
                        "intrinsicZoomRatio = $intrinsicZoomRatio")
                // A ratio below 1 means a wider view than the default, so the camera counts as
                // ultra wide and true is returned. A ratio of 1 or more returns false.
                isUltraWideCamera = intrinsicZoomRatio < 1.0f
            } else {
                Log.w("CXCP", "isUltraWideCamera: could not calculate intrinsic zoom ratio.")
            }
        }

        return isUltraWideCamera ?: true
    }

    override fun offset(viewId: Int, top: Double, left: Double) {
        (second as SurfaceViewController).trackView(viewId)
        (third as ViewChannelHandler).offset(viewId, top, left)
    }

    override fun setDirection(viewId: Int, direction: Int) {
        (second as SurfaceViewController).trackView(viewId)
        (third as ViewChannelHandler).setDirection(viewId, direction)
    }

    override fun updateView(value: Long, viewId: Int) {
        (second as SurfaceViewController).trackView(viewId)
        (third as ViewChannelHandler).updateView(value, viewId)
    }

    override fun createPlatformView(request: CreateViewRequest) {
        val registry = ((fourth as ViewControllerHolder).controller as SurfaceViewController).registry
        val viewType = request.viewType
        if (registry.factories.get(viewType) == null) {
            throw IllegalStateException(
                "Trying to create a platform view of unregistered type: " + viewType)
        }
        throw ClassCastException()
    }

    override fun isViewActive(viewId: Int): Boolean {
        (second as SurfaceViewController).trackView(viewId)
        return (first as LegacyViewController).isViewActive(viewId)
    }

    override fun onOutputConfigUpdate(config: EncoderOutputConfig) {
        (fourth as VideoRecorder).audioOutputConfig = config
    }

    override fun dispose(viewId: Int) {
        (second as SurfaceViewController).trackView(viewId)
        (first as LegacyViewController).dispose(viewId)
    }

    /**
     * Kind 5 either deletes all data when resetOnError is set, passing the callback on to
     * deleteAll, or fails with a message naming the algorithm in first. Kind 6 forwards the error,
     * and other kinds report failed authentication.
     */
    override fun onFailure(error: Exception) {
        when (kind) {
            5 -> {
                val callback = second as ResultCallback
                Log.e("FlutterSecureStorage", "Data migration failed: " + error.message, error)
                val storage = fourth as SecureStorage
                if (storage.options.resetOnError) {
                    Log.w("FlutterSecureStorage", "resetOnError is enabled. Deleting all data as fallback...")
                    storage.deleteAll(third as MethodCallData, callback)
                } else {
                    Log.e(
                        "FlutterSecureStorage",
                        "Set resetOnError=true to automatically delete data after migration failure."
                    )
                    val message = "Migration failed after algorithm change (" + (first as String) +
                        "). Enable resetOnError=true or call deleteAll()."
                    callback.onFailure(Exception(message, error))
                }
            }
            6 -> (third as StorageCallback).onFailure(error)
            else -> {
                Log.e(
                    "FlutterSecureStorage",
                    "Authentication failed while relocating biometric app key (old location)", error
                )
                (third as PendingResult).onFailure(error)
            }
        }
    }

    override fun clearFocus(viewId: Int) {
        (second as SurfaceViewController).trackView(viewId)
        (third as ViewChannelHandler).clearFocus(viewId)
    }

    /**
     * Resets the legacy controller before the surface controller.
     */
    override fun reset() {
        (first as LegacyViewController).reset()
        (second as SurfaceViewController).reset()
    }

    override fun onTouch(event: TouchEvent) {
        (second as SurfaceViewController).trackView(event.viewId)
        (third as ViewChannelHandler).onTouch(event)
    }

    override fun onEncodeError(error: EncodeError) {
        // While the recorder already holds an audio error cause, further errors are not forwarded.
        if ((fourth as VideoRecorder).audioErrorCause != null) {
            return
        }

        (second as EncodeErrorConsumer).accept(error)
    }

    /**
     * Completes the future in first with null.
     */
    override fun onEncodeStop() {
        (first as FutureCompleter).set(null)
    }

    override fun createForTextureLayer(request: CreateViewRequest): Long {
        (third as ViewChannelHandler).createForTextureLayer(request)
        throw NullPointerException()
    }

    override fun invalidateView(viewId: Int) {
        (second as SurfaceViewController).trackView(viewId)
        (third as ViewChannelHandler).invalidateView(viewId)
    }

    /**
     * first is the text, second a whole-text language tag, third a whole-text URL and fourth a
     * list of ranged attributes. A null text returns null.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildSpannable(): SpannableString? {
        if ((first as String?) == null) {
            return null
        }
        val string = SpannableString(first as String)
        val attributes = fourth as List<*>?
        if (attributes != null) {
            for (attribute in attributes as List<StringAttribute>) {
                // Ordinal 0 marks a verbatim TTS range and ordinal 1 a locale range; other
                // attribute types are skipped.
                val ordinal = attribute.type.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        continue
                    }
                    val locale = Locale.forLanguageTag((attribute as LocaleAttribute).localeTag)
                    string.setSpan(LocaleSpan(locale), attribute.start, attribute.end, 0)
                    continue
                }
                string.setSpan(
                    TtsSpan.Builder<TtsSpan.Builder<*>>("android.type.verbatim").build(),
                    attribute.start,
                    attribute.end,
                    0
                )
            }
        }
        // An empty URL or language string adds no span. Both whole-text spans run from 0 to the
        // text length.
        val url = third as String?
        if (url != null && url.isNotEmpty()) {
            string.setSpan(URLSpan(third as String), 0, (first as String).length, 0)
        }
        val languageTag = second as String?
        if (languageTag != null && languageTag.isNotEmpty()) {
            val locale = Locale.forLanguageTag(second as String)
            string.setSpan(LocaleSpan(locale), 0, (first as String).length, 0)
        }
        return string
    }

    override fun isSurfaceControlEnabled(): Boolean {
        // Returns false while the surface controller has no FlutterJNI.
        val flutterJNI: FlutterJNI = (second as SurfaceViewController).flutterJNI ?: return false
        return flutterJNI.IsSurfaceControlEnabled()
    }

    companion object {
        // 1. Normalizza e separa il path in ["Cartella", "Sottocartella"]
        @JvmStatic
        fun splitPath(path: String): ArrayList<String> {
            // Splits on '/' and drops empty pieces, so leading, trailing and doubled slashes
            // vanish: "/A//B/c.txt/" gives [A, B, c.txt], and "" gives an empty list.
            return path.split('/').filterTo(ArrayList()) { it.isNotEmpty() }
        }
    }
}

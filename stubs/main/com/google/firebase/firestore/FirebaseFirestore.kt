// Stands in for Cloud Firestore: one in-memory document store per app process (per Application
// instance), doing the document writes, batches, reads and snapshot listeners the app uses. Tasks
// complete at once; snapshot listeners are called on the thread that writes.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zalrolor.yotricks.MainApplication

/** Stores a field under the document key [value] in place of its name. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PropertyName(val value: String)

// Documents are JSON trees; objects are mapped to and from them field by field.
private val gson = GsonBuilder().serializeNulls()
    .setFieldNamingStrategy { it.getAnnotation(PropertyName::class.java)?.value ?: it.name }
    .create()

class FirebaseFirestore private constructor(private val app: Any?) {
    private val documents = HashMap<String, JsonObject>()
    private val listeners = HashMap<String, MutableList<EventListener<DocumentSnapshot>>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)
    fun document(documentPath: String) = DocumentReference(this, documentPath)
    fun batch() = WriteBatch(this)
    fun runBatch(batchFunction: (WriteBatch) -> Unit) = batch().also(batchFunction).commit()

    /** Applies all the writes or none, then tells the listeners of each document they changed. */
    @Synchronized
    internal fun commit(writes: List<Write>): Task<Void> {
        val before = HashMap(documents)
        try {
            writes.forEach { write ->
                write.change(documents[write.path]?.deepCopy())?.let { documents[write.path] = it }
                    ?: documents.remove(write.path)
            }
        } catch (e: FirebaseFirestoreException) {
            documents.clear()
            documents.putAll(before)
            return Tasks.forException(e)
        }
        writes.map { it.path }.distinct().filter { before[it] != documents[it] }.forEach { path ->
            listeners[path]?.toList()?.forEach { it.onEvent(snapshot(path), null) }
        }
        return Tasks.forResult(null)
    }

    @Synchronized
    internal fun snapshot(path: String) = DocumentSnapshot(documents[path]?.deepCopy())

    @Synchronized
    internal fun listen(path: String, listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        listeners.getOrPut(path) { mutableListOf() }.add(listener)
        // The first event arrives before listen returns. Firestore delivers it later, on the main
        // thread by default.
        listener.onEvent(snapshot(path), null)
        return ListenerRegistration { synchronized(this) { listeners[path]?.remove(listener) } }
    }

    companion object {
        private var instance: FirebaseFirestore? = null

        /** A new Application (a new process, or a new Robolectric test) starts with an empty store. */
        @Synchronized
        fun getInstance() = instance?.takeIf { it.app === MainApplication.ctx }
            ?: FirebaseFirestore(MainApplication.ctx).also { instance = it }
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    fun set(data: Map<String, Any?>, options: SetOptions? = null) =
        firestore.commit(listOf(setWrite(data, options != null)))

    fun update(data: Map<String, Any?>) = firestore.commit(listOf(updateWrite(data)))

    fun delete() = firestore.commit(listOf(deleteWrite()))

    /** Every document is at hand in memory, so each source reads the same. */
    @Suppress("UNUSED_PARAMETER")
    fun get(source: Source): Task<DocumentSnapshot> = Tasks.forResult(firestore.snapshot(path))

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>) = firestore.listen(path, listener)

    internal fun setWrite(data: Map<String, Any?>, merge: Boolean) = Write(path) { old ->
        (old?.takeIf { merge } ?: JsonObject()).also { document ->
            data.forEach { (key, value) -> put(document, listOf(key), value, merge) }
        }
    }

    internal fun updateWrite(data: Map<String, Any?>) = Write(path) { old ->
        (old ?: throw FirebaseFirestoreException("No document to update: $path")).also { document ->
            data.forEach { (key, value) -> put(document, key.split('.'), value, false) }
        }
    }

    internal fun deleteWrite() = Write(path) { null }
}

/** A change of the document at [path]: gets its content (null: missing), gives the new one. */
internal class Write(val path: String, val change: (JsonObject?) -> JsonObject?)

/** Writes [value] at the field [path] of [target]; with [merge], maps are merged into maps. */
private fun put(target: JsonObject, path: List<String>, value: Any?, merge: Boolean) {
    val key = path.first()
    val old = target.get(key)
    when {
        path.size > 1 -> put(old as? JsonObject ?: JsonObject().also { target.add(key, it) }, path.drop(1), value, merge)
        // Used in set() without merge, delete() just drops the field here. Firestore rejects that
        // call.
        value is FieldValue -> value.change(old)?.let { target.add(key, it) } ?: target.remove(key)
        merge && value is Map<*, *> && old is JsonObject ->
            value.forEach { (k, v) -> put(old, listOf(k.toString()), v, true) }
        else -> target.add(key, gson.toJsonTree(value))
    }
}

class WriteBatch internal constructor(private val firestore: FirebaseFirestore) {
    private val writes = mutableListOf<Write>()

    fun set(documentRef: DocumentReference, data: Map<String, Any?>) = apply { writes += documentRef.setWrite(data, false) }
    fun update(documentRef: DocumentReference, data: Map<String, Any?>) = apply { writes += documentRef.updateWrite(data) }
    fun delete(documentRef: DocumentReference) = apply { writes += documentRef.deleteWrite() }
    fun commit() = firestore.commit(writes.toList())
}

class DocumentSnapshot internal constructor(private val data: JsonObject?) {
    /** Null when the document does not exist. */
    fun <T> toObject(valueType: Class<T>): T? = data?.let { gson.fromJson(it, valueType) }
}

/** A field write that changes the stored value: deletes the field, or adds / removes array elements. */
class FieldValue private constructor(internal val change: (JsonElement?) -> JsonElement?) {
    companion object {
        fun delete() = FieldValue { null }

        fun arrayUnion(vararg elements: Any) = FieldValue { old ->
            array(old).apply { elements.map(gson::toJsonTree).forEach { if (!contains(it)) add(it) } }
        }

        fun arrayRemove(vararg elements: Any) = FieldValue { old ->
            array(old).apply { elements.map(gson::toJsonTree).forEach { while (remove(it)) Unit } }
        }

        private fun array(old: JsonElement?) = JsonArray().apply { (old as? JsonArray)?.let { addAll(it) } }
    }
}

class SetOptions private constructor() {
    companion object {
        fun merge() = SetOptions()
    }
}

enum class Source { DEFAULT, SERVER, CACHE }

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String) : Exception(message)

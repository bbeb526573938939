package com.zalrolor.yotricks.data.firebase

import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.YTError
import com.zalrolor.yotricks.YTResult
import com.zalrolor.yotricks.YoyoStyle
import com.zalrolor.yotricks.data.models.Routine
import com.zalrolor.yotricks.data.models.RoutineComparator
import com.zalrolor.yotricks.data.models.RoutineScore
import com.zalrolor.yotricks.data.models.RoutineScores
import com.zalrolor.yotricks.data.models.UserFirebase
import com.zalrolor.yotricks.helpers.Utils
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.ktx.firestore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.tasks.await
import java.util.UUID

/**
 * A wrapper around [FirebaseFirestore] that makes interacting with Routines easier.
 *
 *
 * Snapshot listeners are removed when the flow they feed is closed.
 */

class FirebaseRoutines {
    val db = Firebase.firestore

    /**
     * Get the authed user's routines, sorted with [RoutineComparator]. A snapshot listener
     * pushes later changes to the user document back to our client.
     */
    @ExperimentalCoroutinesApi
    suspend fun getRoutines(): Flow<YTResult<List<Routine>>> = callbackFlow {
        val uid = FirebaseAuth().uid()
        // With no signed-in user the flow sends one error and closes; awaitClose is never reached.
        if (uid == null) {
            trySend(Err(YTError.FirebaseNoUser))
            close()
            return@callbackFlow
        }
        // A null document or a failed conversion is reported as FirestoreRead on every snapshot,
        // while the listener stays attached.
        val registration = db.document("users/$uid")
            .addSnapshotListener { document, _ ->
                document?.toObject(UserFirebase::class.java)?.let { user ->
                    trySend(Ok(user.routines.values.sortedWith(RoutineComparator())))
                } ?: trySend(Err(YTError.FirestoreRead))
            }
        // Removing the listener on close stops snapshot callbacks from sending into a closed
        // channel.
        awaitClose { registration.remove() }
    }

    /**
     * Get a single routine of the authed user, read from the given source.
     */
    @ExperimentalCoroutinesApi
    @Suppress("SwallowedException")
    suspend fun getRoutine(routineId: String, source: Source): YTResult<Routine> {
        val uid = FirebaseAuth().uid()
        // A missing user yields FirebaseNoUser before any read is made.
        uid ?: return Err(YTError.FirebaseNoUser)
        // Any missing link, whether document, user object, map or routine id, collapses to
        // FirestoreRead.
        return db.document("users/$uid")
            .get(source)
            .await()?.toObject(UserFirebase::class.java)?.routines?.get(routineId)?.let {
                Ok(it)
            } ?: Err(YTError.FirestoreRead)
    }

    /**
     * Get detailed information about the routine contained in the specified document.
     * A snapshot listener is attached so that updates to the document are pushed back to
     * our client.
     */
    suspend fun getRoutineDetail(id: String): Flow<YTResult<Routine>> = callbackFlow {
        val registration = db.document("routines/$id")
            .addSnapshotListener { document, _ ->
                document
                    ?.toObject(Routine::class.java)?.let {
                        trySend(Ok(it))
                    } ?: trySend(Err(YTError.FirestoreRead))
            }
        awaitClose { registration.remove() }
    }


    /**
     * Get the scores for the specified routine, newest first.
     */
    @ExperimentalCoroutinesApi
    suspend fun getRoutineScores(routineId: String): Flow<YTResult<List<RoutineScore>>> = callbackFlow {
        // All scores for a routine live in one fixed document, so this id must match the one used
        // by saveRoutineScore, removeRoutineScore and removeAllRoutineScores.
        val documentId = "1"
        val registration = db.document("routines/$routineId/scores/$documentId")
            .addSnapshotListener { document, _ ->
                document?.toObject(RoutineScores::class.java)?.let {
                    // Newest first: a score with timestamp 200 comes before one with 100.
                    trySend(Ok(it.scores.sortedByDescending { score -> score.timestamp }))
                } ?: trySend(Err(YTError.FirestoreRead))
            }
        awaitClose { registration.remove() }
    }

    /**
     * Create a new routine. Emits true once the routine has been saved.
     */
    @ExperimentalCoroutinesApi
    suspend fun createRoutine(
        name: String,
        skillToy: SkillToy,
        yoyoStyle: YoyoStyle?
    ): Flow<YTResult<Boolean>> = callbackFlow {
        val uid = FirebaseAuth().uid()
        if (uid == null) {
            trySend(Err(YTError.FirebaseNoUser))
            close()
            return@callbackFlow
        }
        saveRoutine(
            Routine(
                id = UUID.randomUUID().toString(),
                name = name,
                createdAt = Utils.currentTimeSeconds(),
                updatedAt = Utils.currentTimeSeconds(),
                createdBy = uid,
                skillToyString = skillToy.value(),
                styleString = yoyoStyle?.value(),
            )
        ).collect { result ->
            when (result) {
                is Ok -> trySend(Ok(true))
                is Err ->
                    trySend(Err(YTError.FirestoreWrite))
            }
        }
        // Keeps the flow open after the save result is sent; the collector decides when to close
        // it, which also ends the inner saveRoutine flow.
        awaitClose()
    }

    /**
     * Update both the `users/{user}` and `routines/{id}` documents with the latest routine data.
     * The trick information is only stored inside the `routines/{id}` document.
     */
    @ExperimentalCoroutinesApi
    suspend fun saveRoutine(routine: Routine): Flow<YTResult<Routine>> = callbackFlow {
        val uid = FirebaseAuth().uid()
        if (uid == null) {
            trySend(Err(YTError.FirebaseNoUser))
            close()
            return@callbackFlow
        }
        // Both writes commit together or not at all, so the user's summary map and the full
        // routines document cannot drift apart.
        val task = db.runBatch {
            // The dotted path replaces only this routine's entry in the user's map; update fails
            // if the user document does not exist yet.
            it.update(
                db.collection("users").document(uid),
                hashMapOf<String, Any>(
                    "routines.${routine.id}" to routine.routineDataWithoutTricks()
                )
            )
            // set overwrites the whole routine document, so any field absent from routineData is
            // dropped.
            it.set(db.collection("routines").document(routine.id), routine.routineData())
        }
        task.addOnCompleteListener {
            if (it.isSuccessful) {
                trySend(Ok(routine))
            } else {
                trySend(Err(YTError.FirestoreWrite))
            }
        }
        // The flow stays open until cancelled, since the completion listener may fire after this
        // point.
        awaitClose()
    }

    /**
     * Save a collection of routines to firestore all at once.
     */
    suspend fun saveRoutines(routines: List<Routine>) {
        val uid = FirebaseAuth().uid() ?: return
        // Every routine becomes its own dotted field path, so one update touches all listed
        // entries and leaves other routines in the map alone. An empty list sends an empty update.
        val routineMap = hashMapOf<String, Any>()
        routines.forEach { routine ->
            routineMap["routines.${routine.id}"] = routine.routineDataWithoutTricks()
        }
        db.collection("users").document(uid)
            .update(routineMap)
            .await()
    }

    /**
     * Save score to the `/scores/1` document's `scores` array, in place of
     * storing each score in its own document.
     */
    suspend fun saveRoutineScore(routineId: String, score: RoutineScore) {
        // arrayUnion skips an element equal to one already stored, so two scores with identical
        // data are kept only once; merge creates the document on the first score without touching
        // other fields.
        val documentId = "1"
        db.document("routines/$routineId/scores/$documentId")
            .set(
                hashMapOf<String, Any>(
                    "scores" to FieldValue.arrayUnion(score.scoreData())
                ),
                SetOptions.merge()
            )
            .await()
    }

    /**
     * Remove a routine, both from the user and from the database.
     */
    suspend fun removeRoutine(id: String) {
        val uid = FirebaseAuth().uid() ?: return
        // The map entry and the routine document are removed in one batch so neither outlives the
        // other; the scores subcollection is not covered by this delete.
        db.batch().apply {
            update(
                db.collection("users").document(uid),
                hashMapOf<String, Any>(
                    "routines.$id" to FieldValue.delete()
                )
            )
            delete(db.collection("routines").document(id))
        }.commit().await()
    }

    /**
     * Remove a score from the array list.
     */
    suspend fun removeRoutineScore(routineId: String, score: RoutineScore) {
        // arrayRemove matches by whole value, so the score must carry exactly the data it was
        // saved with or nothing is removed.
        val documentId = "1" // Store only 1 scores document
        db.document("routines/$routineId/scores/$documentId")
            .set(
                hashMapOf<String, Any>(
                    "scores" to FieldValue.arrayRemove(score.scoreData())
                ),
                SetOptions.merge()
            )
            .await()
    }

    /**
     * Provide a method for deleting all scores associated with a routine.
     */
    suspend fun removeAllRoutineScores(routineId: String) {
        db.document("routines/$routineId/scores/1")
            .delete()
            .await()
    }
}

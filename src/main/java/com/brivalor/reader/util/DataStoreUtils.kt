/*
 * Wraps one preferences DataStore named app_settings for the whole app. getData picks a reader by
 * the runtime type of its default, and putData picks a writer by the type of its value. Both run
 * inside runBlocking, so callers wait on their own thread until the disk read or the committed
 * edit is done. Seven types are handled: Int, Long, Float, Double, Boolean, String and a set of
 * strings; any other throws IllegalArgumentException.
 */
package com.brivalor.reader.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking

/**
 * The app's settings store. getData and putData are synchronous and typed by the default or the
 * value; the read and write bodies are the read*, save* and putSync* pieces beside this file.
 */
object DataStoreUtils {
    /**
     * The delegate keeps one store per file name; going through applicationContext gives every
     * caller the same instance, since two stores on one file are not allowed.
     */
    private val Context.settingsStore: DataStore<Preferences> by preferencesDataStore(name = "app_settings")

    fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.settingsStore

    @Suppress("UNCHECKED_CAST")
    fun <T> getData(context: Context, keyName: String, default: T): T = runBlocking {
        // The default's type picks the branch: 0 reads an Int, 0L a Long, false a Boolean. For
        // numbers and booleans, a mutable holder starts at the default and is read back after the
        // reader runs; strings and sets pass the default as a separate argument.
        when (default) {
            is Int -> Ref.IntRef().also { it.element = default; readIntData(context, it, keyName) }.element
            is Long -> Ref.LongRef().also { it.element = default; readLong(context, it, keyName) }.element
            is Float -> Ref.FloatRef().also { it.element = default; readFloatData(context, it, keyName) }.element
            is Double -> Ref.DoubleRef().also { it.element = default; readDoubleData(context, it, keyName) }.element
            is Boolean -> Ref.BooleanRef().also { it.element = default; readBoolean(context, it, keyName) }.element
            is String -> Ref.ObjectRef<String>().also { readStringValue(context, it, keyName, default) }.element
            is Set<*> -> Ref.ObjectRef<Set<String>>()
                .also { readSetString(context, it, keyName, default as Set<String>) }.element
            else -> throw IllegalArgumentException("Unsupported type for key $keyName")
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> putData(context: Context, key: String, value: T) = runBlocking {
        // Each branch runs one edit and waits for it; a set must hold only strings, because the
        // cast is not checked here.
        when (value) {
            is Int -> saveSyncIntData(context, key, value)
            is Long -> saveSyncLongData(context, key, value)
            is Float -> saveSyncFloatData(context, key, value)
            is Double -> saveSyncDoubleData(context, key, value)
            is Boolean -> saveSyncBoolean(context, key, value)
            is String -> saveSyncString(context, key, value)
            is Set<*> -> writeSyncSetString(context, key, value as Set<String>)
            else -> throw IllegalArgumentException("Unsupported type for key $key")
        }
    }

    suspend fun saveSyncIntData(context: Context, key: String, value: Int) {
        // edit applies the change as one atomic read-modify-write and returns once it is written.
        getDataStore(context).edit { it.putSyncIntData(key, value) }
    }

    suspend fun saveSyncLongData(context: Context, key: String, value: Long) {
        getDataStore(context).edit { it.putSyncLongData(key, value) }
    }

    suspend fun saveSyncFloatData(context: Context, key: String, value: Float) {
        getDataStore(context).edit { it.putSyncFloatData(key, value) }
    }

    suspend fun saveSyncDoubleData(context: Context, key: String, value: Double) {
        getDataStore(context).edit { it.putSyncDoubleData(key, value) }
    }

    suspend fun saveSyncBoolean(context: Context, key: String, value: Boolean) {
        getDataStore(context).edit { it.putSyncBoolean(key, value) }
    }

    suspend fun saveSyncString(context: Context, key: String, value: String) {
        getDataStore(context).edit { it.putSyncString(key, value) }
    }

    suspend fun writeSyncSetString(context: Context, key: String, value: Set<String>) {
        getDataStore(context).edit { it.putSyncSetString(key, value) }
    }

    /** A read error of the store file ends the flow quietly; any other error goes on. */
    fun checkCollectorAction(e: Throwable, collector: FlowCollector<*>) {
        if (e !is IOException) throw e
        e.printStackTrace()
    }
}

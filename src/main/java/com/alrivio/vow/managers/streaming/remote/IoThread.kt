package com.alrivio.vow.managers.streaming.remote

import android.content.Context
import android.widget.Toast
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Runs block on the io scheduler; when it fails, the failure is logged and shown under its name.
 */
fun onIoThread(block: () -> Unit, context: Context, name: String): Disposable =
    Completable.fromAction(block)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({}, { error ->
            Timber.e(error, name)
            Toast.makeText(context, "$name: ${error.message}", Toast.LENGTH_LONG).show()
        })

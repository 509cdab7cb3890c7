/*
 * Supplies CreationExtras from the given producer when one was passed, otherwise the activity's
 * defaultViewModelCreationExtras; both are read on each invoke, not at construction.
 */
package com.brivalor.reader.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModelExtras 提供者类（用于 Lambda 替代）
 */
private class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

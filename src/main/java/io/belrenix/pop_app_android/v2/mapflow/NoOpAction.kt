package io.belrenix.pop_app_android.v2.mapflow

object NoOpAction: () -> Unit {
    override fun invoke() {}
}

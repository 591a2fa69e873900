package io.belrenix.pop_app_android.host

import java.util.Properties
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Runs a test class in one of the app's build flavours (README, "Build flavours"): the app gets
 * that flavour's resources (android_resource_apk_<flavour> of the test_config.properties that
 * tools/AndroidResources.java writes), in a sandbox of its own (the runner is named in its class
 * loader's configuration), as that build runs in a process of its own on a device.
 */
open class FlavourBuild(testClass: Class<*>, private val flavour: String) : RobolectricTestRunner(testClass) {
    override fun getBuildSystemApiProperties(): Properties = Properties().apply {
        putAll(super.getBuildSystemApiProperties())
        setProperty("android_resource_apk", getProperty("android_resource_apk_$flavour"))
    }

    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquireClass(javaClass.name).build()
}

class MuseumBuild(testClass: Class<*>) : FlavourBuild(testClass, "museum")

class PartnerBuild(testClass: Class<*>) : FlavourBuild(testClass, "moyocci")

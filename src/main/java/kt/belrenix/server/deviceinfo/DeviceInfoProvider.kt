package kt.belrenix.server.deviceinfo

/**
 * What the device and the app tell about themselves: the same object as kt.belrenix.common's.
 */
typealias DeviceInfoProvider = kt.belrenix.common.helpers.DeviceInfoProvider

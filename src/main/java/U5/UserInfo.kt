package U5

/**
 * The user data a certification request carries. PkiKeyManager reads the fields z..J; Kotlin
 * callers set them by name.
 */
class UserInfo {
    @JvmField var z: String? = null
    @JvmField var A: String? = null
    @JvmField var B: String? = null
    @JvmField var C: String? = null
    @JvmField var D: String? = null
    @JvmField var E: String? = null
    @JvmField var F: String? = null
    @JvmField var G: String? = null
    @JvmField var H: String? = null
    @JvmField var I: String? = null
    @JvmField var J: String? = null

    var orgType by this::z
    var firstNameFa by this::A
    var firstNameEn by this::B
    var lastNameFa by this::C
    var lastNameEn by this::D
    var nationalId by this::E
    var country by this::F
    var province by this::G
    var city by this::H
    var mobile by this::I
    var email by this::J
}

/*
 * Plain holder of a certification request's user data; every field is nullable and starts null,
 * and @JvmField exposes each as a public Java field.
 */
package U5

/**
 * The user data a certification request carries.
 */
class UserInfo {
    @JvmField var orgType: String? = null
    @JvmField var firstNameFa: String? = null
    @JvmField var firstNameEn: String? = null
    @JvmField var lastNameFa: String? = null
    @JvmField var lastNameEn: String? = null
    @JvmField var nationalId: String? = null
    @JvmField var country: String? = null
    @JvmField var province: String? = null
    @JvmField var city: String? = null
    @JvmField var mobile: String? = null
    @JvmField var email: String? = null
}

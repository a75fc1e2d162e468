/*
 * Two values telling whether a cipher step encrypts or decrypts.
 */
package app.biometric;

public enum CipherMode {
    Encrypt,
    Decrypt
}

/* Stand-in for the app's own native library key_generator (the real one can't be had): the
 * JNI entry points that MainActivity declares, with outputs computed from their inputs. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jboolean debug_build = JNI_FALSE;
static jobject app_context = NULL;

/* The UTF-8 bytes of a Java string, as a malloc'd buffer (caller frees); NULL for null. */
static char *utf8_bytes(JNIEnv *env, jstring text, jsize *length) {
    *length = 0;
    if (text == NULL) return NULL;
    jclass string_class = (*env)->GetObjectClass(env, text);
    jmethodID get_bytes = (*env)->GetMethodID(env, string_class, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray array = (jbyteArray)(*env)->CallObjectMethod(env, text, get_bytes, (*env)->NewStringUTF(env, "UTF-8"));
    *length = (*env)->GetArrayLength(env, array);
    char *bytes = malloc((size_t)*length + 1);
    (*env)->GetByteArrayRegion(env, array, 0, *length, (jbyte *)bytes);
    bytes[*length] = 0;
    return bytes;
}

/* The kept context's package name as UTF-8 (caller frees); "" when no context is kept. */
static char *package_name(JNIEnv *env, jsize *length) {
    if (app_context == NULL) {
        *length = 0;
        return calloc(1, 1);
    }
    jclass context_class = (*env)->GetObjectClass(env, app_context);
    jmethodID get_name = (*env)->GetMethodID(env, context_class, "getPackageName", "()Ljava/lang/String;");
    jstring name = (jstring)(*env)->CallObjectMethod(env, app_context, get_name);
    return utf8_bytes(env, name, length);
}

JNIEXPORT void JNICALL Java_ir_elrorex_sarmayeh_MainActivity_setDebugBuild(JNIEnv *env, jobject self, jboolean is_debug) {
    debug_build = is_debug;
}

JNIEXPORT void JNICALL Java_ir_elrorex_sarmayeh_MainActivity_setAppContext(JNIEnv *env, jobject self, jobject context) {
    if (app_context != NULL) (*env)->DeleteGlobalRef(env, app_context);
    app_context = context == NULL ? NULL : (*env)->NewGlobalRef(env, context);
}

JNIEXPORT jstring JNICALL Java_ir_elrorex_sarmayeh_MainActivity_initialApp(JNIEnv *env, jobject self, jobject activity) {
    jsize length;
    char *name = package_name(env, &length);
    char *text = malloc((size_t)length + 16);
    sprintf(text, "%s:%s", name, debug_build ? "debug" : "release");
    jstring result = (*env)->NewStringUTF(env, text);
    free(text);
    free(name);
    return result;
}

/* Each UTF-8 byte of the text XOR-ed with the package name's bytes in turn, written as hex. */
JNIEXPORT jstring JNICALL Java_ir_elrorex_sarmayeh_MainActivity_encode(JNIEnv *env, jobject self, jstring text) {
    jsize length, key_length;
    char *bytes = utf8_bytes(env, text, &length);
    if (bytes == NULL) return (*env)->NewStringUTF(env, "");
    char *key = package_name(env, &key_length);
    char *hex = malloc((size_t)length * 2 + 1);
    for (jsize i = 0; i < length; i++) {
        unsigned char c = (unsigned char)bytes[i];
        if (key_length > 0) c ^= (unsigned char)key[i % key_length];
        sprintf(hex + i * 2, "%02x", c);
    }
    hex[length * 2] = 0;
    jstring result = (*env)->NewStringUTF(env, hex);
    free(hex);
    free(key);
    free(bytes);
    return result;
}

static unsigned long long fnv1a(unsigned long long hash, const char *bytes, jsize length) {
    for (jsize i = 0; i < length; i++) {
        hash ^= (unsigned char)bytes[i];
        hash *= 1099511628211ULL;
    }
    return hash;
}

/* A 64-bit FNV-1a hash over the three texts, each followed by a zero byte, written as hex. */
JNIEXPORT jstring JNICALL Java_ir_elrorex_sarmayeh_MainActivity_generateKey(JNIEnv *env, jobject self, jstring application_id, jstring random_text, jstring response_token, jobject activity) {
    jstring texts[3] = {application_id, random_text, response_token};
    unsigned long long hash = 14695981039346656037ULL;
    for (int t = 0; t < 3; t++) {
        jsize length;
        char *bytes = utf8_bytes(env, texts[t], &length);
        hash = fnv1a(hash, bytes, length);
        hash = fnv1a(hash, "", 1);
        free(bytes);
    }
    char hex[17];
    sprintf(hex, "%016llx", hash);
    return (*env)->NewStringUTF(env, hex);
}

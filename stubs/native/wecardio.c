/*
 * Stand-in for the native "wecardio" library (libwecardio.so), which is not in the tree and can't be had.
 * Implements the JNI methods of com.lorrenex.app.utils.WeCardioJni:
 * - filter(sample): takes one raw 16-bit ECG sample (200 Hz), removes the baseline, detects R-peaks from the
 *   band-limited slope energy with an adaptive threshold and returns the heart rate (0 until locked on 3 beats);
 * - trigger(): the signal quality code of TriggerOptions for the last sample (FILLING while warming up, OVERFLOW on a
 *   saturated sample, DISCONNECTED on a flat line, MOVING / HIGH_NOISE bits on baseline drift / high-frequency noise);
 * - getRrIntervals(): the RR intervals found so far (ms, with their offsets from the start in ms);
 * - normalizeRrIntervals(rr): drops artefacts (out of 300..2000 ms, or off by more than 20 % from the running median);
 * - getSdnn()/getRmssd(): computed on the last normalized intervals.
 * One state for the process, guarded by a mutex: samples arrive on the GATT thread, results are read on another.
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#define RATE 200
#define MS_PER_SAMPLE (1000 / RATE)
#define WINDOW 30            /* 150 ms integration window */
#define REFRACTORY 50        /* 250 ms */
#define WARM_UP (2 * RATE)   /* 2 s */
#define MAX_RR 4096

enum { GOOD = 0, FILLING = 1, OVERFLOW = 2, DISCONNECTED = 3, MOVING = 4, HIGH_NOISE = 8 };

typedef struct { int time; int interval; } rr_t;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static long count;
static double baseline, prev1, prev2, window[WINDOW], window_sum, energy_max, prev_energy;
static double history[RATE];                 /* last second of filtered samples */
static double baseline_second_ago[RATE];     /* baseline a second back, for drift */
static double noise_level, signal_level;
static long last_beat = -1;
static int trigger_code = FILLING, heart_rate, locked_beats, last_raw;
static rr_t rr[MAX_RR];
static int rr_count;
static rr_t normalized[MAX_RR];
static int normalized_count;

static void reset(void) {
    count = 0;
    baseline = prev1 = prev2 = window_sum = energy_max = prev_energy = 0;
    memset(window, 0, sizeof window);
    memset(history, 0, sizeof history);
    memset(baseline_second_ago, 0, sizeof baseline_second_ago);
    noise_level = signal_level = 0;
    last_beat = -1;
    trigger_code = FILLING;
    heart_rate = locked_beats = last_raw = 0;
    rr_count = normalized_count = 0;
}

static int quality(int raw, double hp) {
    if (count < WARM_UP) return FILLING;
    if (raw <= 0 || raw >= 0xFFFF) return OVERFLOW;
    double mean = 0, var = 0, hf = 0;
    for (int i = 0; i < RATE; i++) mean += history[i];
    mean /= RATE;
    for (int i = 0; i < RATE; i++) {
        var += (history[i] - mean) * (history[i] - mean);
        if (i > 0) hf += fabs(history[i] - 2 * history[i - 1] + (i > 1 ? history[i - 2] : history[i - 1]));
    }
    double sd = sqrt(var / RATE);
    if (sd < 1.0) return DISCONNECTED;
    int code = GOOD;
    double drift = fabs(baseline - baseline_second_ago[count % RATE]);
    if (drift > 4 * sd) code |= MOVING;
    if (hf / RATE > 1.5 * sd) code |= HIGH_NOISE;
    (void) hp;
    return code;
}

static int on_sample(int raw) {
    last_raw = raw;
    if (count == 0) baseline = raw;
    baseline += (raw - baseline) / 64.0;
    double hp = raw - baseline;
    double slope = hp - prev2;
    prev2 = prev1;
    prev1 = hp;
    double e = slope * slope;
    int slot = count % WINDOW;
    window_sum += e - window[slot];
    window[slot] = e;
    double energy = window_sum / WINDOW;
    history[count % RATE] = hp;

    energy_max *= 0.999;
    if (energy > energy_max) energy_max = energy;
    double threshold = noise_level + 0.3 * (signal_level - noise_level);
    if (count >= RATE && energy > threshold && prev_energy <= threshold
        && (last_beat < 0 || count - last_beat >= REFRACTORY)) {
        if (last_beat >= 0) {
            int interval = (int) ((count - last_beat) * MS_PER_SAMPLE);
            if (interval >= 250 && interval <= 2000 && rr_count < MAX_RR) {
                rr[rr_count].time = (int) (last_beat * MS_PER_SAMPLE);
                rr[rr_count].interval = interval;
                rr_count++;
                locked_beats++;
            } else {
                locked_beats = 0;
            }
        }
        last_beat = count;
        signal_level = 0.875 * signal_level + 0.125 * energy_max;
    } else {
        noise_level = 0.999 * noise_level + 0.001 * energy;
    }
    if (count < RATE) signal_level = energy_max;
    if (last_beat >= 0 && count - last_beat > 2 * RATE) locked_beats = 0;
    prev_energy = energy;

    if (locked_beats >= 3) {
        int n = rr_count < 4 ? rr_count : 4, sum = 0;
        for (int i = rr_count - n; i < rr_count; i++) sum += rr[i].interval;
        heart_rate = 60000 * n / sum;
    } else {
        heart_rate = 0;
    }
    trigger_code = quality(raw, hp);
    baseline_second_ago[count % RATE] = baseline;
    count++;
    return heart_rate;
}

static jobjectArray to_array(JNIEnv *env, const rr_t *items, int n) {
    jclass cls = (*env)->FindClass(env, "com/lorrenex/app/utils/RrInterval");
    if (cls == NULL) return NULL;
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(II)V");
    jobjectArray array = (*env)->NewObjectArray(env, n, cls, NULL);
    for (int i = 0; i < n && array != NULL; i++) {
        jobject item = (*env)->NewObject(env, cls, ctor, items[i].time, items[i].interval);
        (*env)->SetObjectArrayElement(env, array, i, item);
        (*env)->DeleteLocalRef(env, item);
    }
    return array;
}

static int compare_int(const void *a, const void *b) { return *(const int *) a - *(const int *) b; }

static int median_of_last(const rr_t *items, int n, int k) {
    int values[8], m = n < k ? n : k;
    for (int i = 0; i < m; i++) values[i] = items[n - m + i].interval;
    qsort(values, m, sizeof(int), compare_int);
    return values[m / 2];
}

JNIEXPORT void JNICALL Java_com_lorrenex_app_utils_WeCardioJni_init(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    reset();
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_lorrenex_app_utils_WeCardioJni_filter(JNIEnv *env, jobject self, jint value) {
    pthread_mutex_lock(&lock);
    int rate = on_sample(value);
    pthread_mutex_unlock(&lock);
    return rate;
}

JNIEXPORT jint JNICALL Java_com_lorrenex_app_utils_WeCardioJni_trigger(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    int code = trigger_code;
    pthread_mutex_unlock(&lock);
    return code;
}

JNIEXPORT jobjectArray JNICALL Java_com_lorrenex_app_utils_WeCardioJni_getRrIntervals(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    int n = rr_count;
    rr_t *copy = malloc(sizeof(rr_t) * (n ? n : 1));
    memcpy(copy, rr, sizeof(rr_t) * n);
    pthread_mutex_unlock(&lock);
    jobjectArray array = to_array(env, copy, n);
    free(copy);
    return array;
}

JNIEXPORT jobjectArray JNICALL Java_com_lorrenex_app_utils_WeCardioJni_normalizeRrIntervals(
        JNIEnv *env, jobject self, jobjectArray input) {
    jsize n = (*env)->GetArrayLength(env, input);
    jclass cls = (*env)->FindClass(env, "com/lorrenex/app/utils/RrInterval");
    jmethodID get_time = (*env)->GetMethodID(env, cls, "getTime", "()I");
    jmethodID get_interval = (*env)->GetMethodID(env, cls, "getInterval", "()I");
    rr_t *kept = malloc(sizeof(rr_t) * (n ? n : 1));
    int k = 0;
    for (jsize i = 0; i < n; i++) {
        jobject item = (*env)->GetObjectArrayElement(env, input, i);
        rr_t r = { (*env)->CallIntMethod(env, item, get_time), (*env)->CallIntMethod(env, item, get_interval) };
        (*env)->DeleteLocalRef(env, item);
        if (r.interval < 300 || r.interval > 2000) continue;
        if (k >= 3) {
            int median = median_of_last(kept, k, 5);
            if (abs(r.interval - median) * 5 > median) continue;
        }
        kept[k++] = r;
    }
    pthread_mutex_lock(&lock);
    normalized_count = k < MAX_RR ? k : MAX_RR;
    memcpy(normalized, kept, sizeof(rr_t) * normalized_count);
    pthread_mutex_unlock(&lock);
    jobjectArray array = to_array(env, kept, k);
    free(kept);
    return array;
}

JNIEXPORT jdouble JNICALL Java_com_lorrenex_app_utils_WeCardioJni_getSdnn(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    double mean = 0, var = 0;
    int n = normalized_count;
    for (int i = 0; i < n; i++) mean += normalized[i].interval;
    if (n > 1) {
        mean /= n;
        for (int i = 0; i < n; i++) var += (normalized[i].interval - mean) * (normalized[i].interval - mean);
        var /= n - 1;
    }
    pthread_mutex_unlock(&lock);
    return sqrt(var);
}

JNIEXPORT jdouble JNICALL Java_com_lorrenex_app_utils_WeCardioJni_getRmssd(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    double sum = 0;
    int n = normalized_count;
    for (int i = 1; i < n; i++) {
        double d = normalized[i].interval - normalized[i - 1].interval;
        sum += d * d;
    }
    pthread_mutex_unlock(&lock);
    return n > 1 ? sqrt(sum / (n - 1)) : 0;
}

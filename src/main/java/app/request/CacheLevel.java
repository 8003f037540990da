/*
 * Four cache levels, numbered 1 for a full fetch up to 4 for the bitmap memory cache.
 */
package app.request;

public
enum CacheLevel {

    FULL_FETCH(1),

    DISK_CACHE(2),

    ENCODED_MEMORY_CACHE(3),

    BITMAP_MEMORY_CACHE(4);


    public final int value;

    CacheLevel(int value) {
        this.value = value;
    }
}

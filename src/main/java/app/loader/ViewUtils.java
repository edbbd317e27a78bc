/*
 * Static helpers for three jobs: hashing and compact-table routines for an open hash table; a
 * class loader fetched once from a parked GmsDynamite thread; and view alpha and visibility
 * setters that fall back when a method or field is missing. The flags useViewAlpha and
 * viewFlagsFieldChecked are static, so one failed lookup switches every caller to the fallback.
 */
package app.loader;

import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;

import com.google.android.gms.internal.ads.sh;

import kotlin.coroutines.Continuation;

import java.lang.reflect.Field;
import java.util.Objects;

public abstract class ViewUtils {

    /**
     * Multiplies by a constant, rotates left 15 bits and multiplies again, spreading differences
     * in the low bits across the word; each 64-bit product is cut back to an int.
     */
    public static int smearHash(int hash) {
        return (int) (Integer.rotateLeft((int) (hash * 0xcc9e2d51L), 15) * 0x1b873593L);
    }

    public static int hashOf(Object key) {
        return smearHash((key == null) ? 0 : key.hashCode());
    }

    /**
     * Picks the narrowest array that can hold the slot values: size 256 gives byte[], 512 through
     * 65536 give short[], and 131072 and up give int[]. Size 3 fails because highestOneBit(3) is
     * 2.
     */
    public static Object newArray(int size) {
        if (size < 2 || size > (1 << 30) || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(
                    sh.n("must be power of 2 between 2^1 and 2^30: ", size));
        }
        if (size <= 1 << Byte.SIZE) {
            return new byte[size];
        } else if (size <= 1 << Short.SIZE) {
            return new short[size];
        } else {
            return new int[size];
        }
    }

    public static void checkNotNullElements(int size, Object [] elements) {
        for (int i = 0; i < size; i++) {
            if (elements[i] == null) {
                throw new NullPointerException(sh.n("at index ", i));
            }
        }
    }

    /**
     * Takes the mask bits from value and the other bits from reference. For reference 0b1010,
     * value 0b0101 and mask 0b0011 the result is 0b1001.
     */
    public static int mergeBits(int reference, int value, int mask) {
        return (value & mask) | (reference & (~mask));
    }

    /**
     * Masking reads byte and short slots as unsigned, so a stored byte of -1 comes back as 255.
     */
    public static int getEntry(int index, Object alloc) {
        if (alloc instanceof byte[]) {
            return ((byte[]) alloc)[index] & 0xff;
        } else if (alloc instanceof short[]) {
            return ((short[]) alloc)[index] & 0xffff;
        } else {
            return ((int[]) alloc)[index];
        }
    }

    public static void setEntry(int index, int entry, Object alloc) {
        if (alloc instanceof byte[]) {
            ((byte[]) alloc)[index] = (byte) entry;
        } else if (alloc instanceof short[]) {
            ((short[]) alloc)[index] = (short) entry;
        } else {
            ((int[]) alloc)[index] = entry;
        }
    }

    /**
     * Table slots hold 1-based indexes into entries, and 0 means empty. Each entries value keeps
     * the hash bits above mask and the 1-based link to the next entry below it. The chain is
     * walked until the prefix, the key and, when values is non-null, the value all match. That
     * entry is then unlinked and its 0-based index returned, or -1 if nothing matches. Clearing
     * the entry's own data is left to the caller.
     */
    public static int removeEntry(
            Object oKey,
            Object oValue,
            int mask,
            Object table,
            int[] entries,
            Object[] keys,
            Object[] values) {
        int hash = hashOf(oKey);
        int tableIndex = hash & mask;
        int tableEntry = getEntry(tableIndex, table);
        if (tableEntry == 0) {
            return -1;
        }
        // With mask 7 and hash 0x2A, the walk starts at slot 2 and compares against prefix 0x28;
        // entries with other high bits are skipped before equals runs.
        int hashPrefix = hash & ~mask;
        int previous = -1;
        while (true) {
            int entriesIndex = tableEntry - 1;
            int entryNext = entries[entriesIndex];
            if (((entryNext & (~mask)) == hashPrefix)
                    && Objects.equals(oKey, keys[entriesIndex])
                    && (values == null || Objects.equals(oValue, values[entriesIndex]))) {
                int newNext = entryNext & mask;
                if (previous == -1) {
                    // update the root table entry
                    setEntry(tableIndex, newNext, table);
                } else {
                    // update the link of the previous entry
                    entries[previous] =
                            mergeBits(entries[previous], newNext, mask);
                }
                return entriesIndex;
            }
            tableEntry = entryNext & mask;
            if (tableEntry == 0) {
                return -1;
            }
            previous = entriesIndex;
        }
    }

    public static void decrementRefCount() {
        if (refCount > 0) {
            refCount--;
        }
    }

    public static int refCount;

    public static Thread loaderThread;

    public static ClassLoader classLoader;

    /**
     * The method is synchronized, and a found loader is cached in classLoader. A null result is
     * not cached, so later calls try again.
     */
    public synchronized static ClassLoader getDynamiteClassLoader() {
        if (classLoader == null) {
            ClassLoader classLoader = null;
            Thread entry = loaderThread;
            if (entry == null) {
                final ThreadGroup dynamiteGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (dynamiteGroup != null) {
                    synchronized (Void.class) {
                        try {
                            final ThreadGroup[] groups = new ThreadGroup[dynamiteGroup.activeGroupCount()];
                            dynamiteGroup.enumerate(groups);
                            ThreadGroup loaderGroup = null;

                            for (ThreadGroup current : groups) {
                                if ("dynamiteLoader".equals(current.getName())) {
                                    loaderGroup = current;
                                    break;
                                }
                            }

                            if (loaderGroup == null) {
                                loaderGroup = new ThreadGroup(dynamiteGroup, "dynamiteLoader");
                            }

                            final Thread[] threads = new Thread[loaderGroup.activeCount()];
                            loaderGroup.enumerate(threads);

                            for (Thread current : threads) {
                                if ("GmsDynamite".equals(current.getName())) {
                                    entry = current;
                                    break;
                                }
                            }

                            // When no GmsDynamite thread exists, a new one is started with a null
                            // context class loader. Reading it back then gives null, which is not
                            // cached.
                            if (entry == null) {
                                entry = new DynamiteThread(loaderGroup);
                                entry.setContextClassLoader(null);
                                entry.start();
                            }
                        } catch (final SecurityException se) {
                            Log.w("DynamiteLoaderV2CL",
                                    "Failed to enumerate thread/threadgroup " + se.getMessage());
                        }
                    }
                }
                loaderThread = entry;
            }
            if (entry != null) {
                // enter thread exclusively and attempt to get its context classloader
                synchronized (entry) {
                    try {
                        classLoader = loaderThread.getContextClassLoader();
                    } catch (final SecurityException se) {
                        Log.w("DynamiteLoaderV2CL",
                                "Failed to get thread context classloader " + se.getMessage());
                    }
                }
            }
            ViewUtils.classLoader = classLoader;
        }
        return classLoader;
    }

    /**
     * Uses the transition alpha until a call hits NoSuchMethodError; after that, the static flag
     * makes every later call use plain alpha.
     */
    public float getViewAlpha(View v) {
        if (useViewAlpha) {
            try {
                return v.getTransitionAlpha();
            } catch (NoSuchMethodError error) {
                useViewAlpha = false;
            }
        }
        return v.getAlpha();
    }

    public static boolean useViewAlpha = true;

    public void setViewAlpha(View v, float alpha) {
        if (useViewAlpha) {
            try {
                v.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError error) {
                useViewAlpha = false;
            }
        }
        v.setAlpha(alpha);
    }

    public static Field viewFlagsField;

    public static boolean viewFlagsFieldChecked;

    /**
     * The mViewFlags field is looked up by reflection only once. If it is missing, every call does
     * nothing. visibility is ORed in as given, so any bits it has outside the cleared ones are set
     * too.
     */
    public void setViewVisibility(View view, int visibility) {
        if (!viewFlagsFieldChecked) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFieldChecked = true;
        }
        Field viewFlagsField = ViewUtils.viewFlagsField;
        if (viewFlagsField != null) {
            try {
                int mViewFlags = viewFlagsField.getInt(view);
                // keep every flag except the visibility bits
                ViewUtils.viewFlagsField.setInt(view, visibility | mViewFlags & ~0xc);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public abstract Object processRequest(Continuation continuation);

    public abstract Object handleInputEvent(Uri key, InputEvent inputEvent, Continuation continuation);

    public abstract Object handleUri(Uri key, Continuation continuation);
}

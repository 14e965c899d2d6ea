/*
 * Tries a list of image header parsers, in order, against one image source and returns the first
 * orientation or image type that is not unknown. The source can be an InputStream, a ByteBuffer or
 * a ParcelFileDescriptorRewinder. Each public entry point wraps its source in a small reader
 * callback that runs one parser and then rewinds the source. That way every parser starts reading
 * from the beginning. The two private loops walk the parser list and stop at the first known
 * result. A null stream or buffer, or an empty parser list, gives the unknown value.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

/**
 * Abstract with only static members, so callers use the methods directly and never need an
 * instance.
 */
public abstract class a_2 {
    /**
     * 通过解析器去解析流
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
        // A null stream returns unknown without calling any parser.
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        InputStream toUse = is;
        // Parsers are rewound through mark/reset, so a stream that cannot mark gets wrapped in a
        // buffered stream that draws its buffer from the array pool.
        if (!toUse.markSupported()) {
            toUse = new RecyclableBufferedInputStream(toUse, byteArrayPool);
        }
        // Every reset after a parser returns to this point; under InputStream's contract, a reset
        // after more than 5242880 bytes have been read since the mark may throw IOException.
        toUse.mark(5242880);
        // The anonymous reader can capture only an effectively final variable, and toUse may have
        // been reassigned.
        final InputStream finalIs = toUse;
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                // The finally block resets the stream even when the parser throws, so the stream
                // is left at the mark.
                try {
                    return parser.getOrientation(finalIs, byteArrayPool);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * 方向解析
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer,
                        final ArrayPool byteArrayPool) throws IOException {
        // A null buffer returns unknown without calling any parser.
        if (byteBuffer == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                // The finally block rewinds the buffer's position so the next parser, or the
                // caller, reads it from the start.
                try {
                    return parser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * 文件解析
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder
            parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        // There is no null check here; each parser gets a fresh buffered stream over the
        // descriptor, which is rewound before it is opened.
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                // It starts as null so the finally block can tell whether the stream was built
                // before an exception.
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        // This returns the stream's pooled buffer to byteArrayPool.
                        is.release();
                    }
                    // The descriptor is rewound again so the next parser, or the caller, starts at
                    // offset zero.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * This follows the same per-parser fresh-stream pattern as the file orientation reader;
     * parser.getType takes no pool.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder
            parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        is.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * This matches the stream orientation path: null gives UNKNOWN, mark support is ensured, and
     * the stream is reset after each parser.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream toUse = is;
        if (!toUse.markSupported()) {
            toUse = new RecyclableBufferedInputStream(toUse, byteArrayPool);
        }
        toUse.mark(5242880);
        final InputStream finalIs = toUse;
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * A ByteBuffer needs no wrapping or pool; each parser reads it and then it is rewound.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * 开始执行方向解析得出结果码
     */
    private static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader orientationParser) throws IOException {
        // The size is read once; for an empty list the loop is skipped and unknown is returned.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = orientationParser.getOrientationAndRewind(parser);

            // The first known value wins; with parsers [A, B, C], if A returns unknown and B
            // returns 3, the method returns 3 and C is never called.
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }

        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * This is the same first-known-wins loop as getOrientationInternal, but it compares against
     * ImageType.UNKNOWN.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader reader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = reader.getTypeAndRewind(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Binds one source; an implementation must read with the given parser and leave the source
     * rewound for the next call.
     */
    private interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Type counterpart of OrientationReader, with the same rewind-after-read contract.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}

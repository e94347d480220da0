/*
 * Rebuilds one string from three static chunk tables: offsetChunks gives where the string starts
 * and ends, dataChunks holds one position per character, and charChunks maps each position to the
 * output character. decode only reads the arrays.
 */
package app.strings;

public class StringDecoder
{
    public static final String[] charChunks = {""};
    
    public static final String[] offsetChunks = {""};

    public static final String[] dataChunks = {""};

    // Each string's start offset is stored as two chars (low half, high half) in offsetChunks;
    // the next entry's offset marks its end. Every data char indexes into charChunks.
    public static String decode(int ix)
    {
        // Offset entries sit in chunks of 4096; ix 5000 reads chunk 1, entry 904, chars 1808 and
        // 1809.
        int offsetByteOffset = ix / 4096;
        int offsetCharOffset = ix % 4096;
        // The end comes from entry ix+1, so the offset table needs one more entry than there are
        // strings.
        ix++;
        int endOffsetByteOffset = ix / 4096;
        int endOffsetCharOffset = ix % 4096;

        String offsetChunk = offsetChunks[offsetByteOffset];
        String endOffsetChunk = offsetChunks[endOffsetByteOffset];
        
        // Shifting the high char left 16 lets offsets exceed 65535.
        int byteOffset = offsetChunk.charAt(offsetCharOffset * 2) |
                (offsetChunk.charAt(offsetCharOffset * 2 + 1) << 16);
        int byteLength =
                (endOffsetChunk.charAt(endOffsetCharOffset * 2) | (endOffsetChunk.charAt(endOffsetCharOffset * 2 + 1) << 16))
                - byteOffset;
        int charOffset = byteOffset;
        char[] str = new char[byteLength];

        for(int i = 0; i < str.length; i++)
        {
            int charIx = charOffset + i;
            // Data positions use chunks of 8192 chars; position 9000 is chunk 1, index 808.
            int dataChunkIndex = charIx / 8192;
            int dataCharIndex = charIx % 8192;

            int charVal = dataChunks[dataChunkIndex].charAt(dataCharIndex);
            
            // Each data char is itself a position into charChunks, split the same 8192 way.
            int charChunkIx = charVal / 8192;
            int charLocIx = charVal % 8192;
            str[i] = charChunks[charChunkIx].charAt(charLocIx);
        }
        
        return new String(str);
    }
}

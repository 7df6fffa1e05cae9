/*
 * Compares two bitmaps byte by byte and measures how many of a bitmap's pixel bytes are zero. Both
 * results are fractions from 0 to 1, not percentages scaled by 100. Each method copies the raw
 * pixel memory into a heap buffer sized height times row bytes, then scans that buffer's backing
 * array.
 */
package com.galdedex.assistmanager.scratchandwincomponent;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class BitmapUtils {

    /**
     * Returns 0 when either bitmap is null or their width or height differ. Otherwise it returns
     * the equal bytes at the same positions divided by the total bytes, so 300 matching bytes out
     * of 400 gives 0.75.
     */
    public static float compareEquivalance(Bitmap b1, Bitmap b2) {
        float matchPercentage = 0;
        if(b1 != null && b2!=null ){
            if(b1.getWidth()== b2.getWidth() && b1.getHeight() == b2.getHeight()){
                ByteBuffer byteBuffer1 = ByteBuffer.allocate(b1.getHeight() * b1.getRowBytes());
                b1.copyPixelsToBuffer(byteBuffer1);

                ByteBuffer byteBuffer2 = ByteBuffer.allocate(b2.getHeight() * b2.getRowBytes());
                b2.copyPixelsToBuffer(byteBuffer2);

                byte[] byteArray1 = byteBuffer1.array();
                byte[] byteArray2 = byteBuffer2.array();

                int equivalance=0;

                for(int i=0; i < byteArray1.length ; i++){
                    if(byteArray1[i] == byteArray2[i])
                        equivalance++;
                }
                matchPercentage =  (equivalance / (float) byteArray1.length);
            }
        }

        return matchPercentage;
    }

    /**
     * Counts zero bytes rather than whole pixels, so a 0 byte in any channel adds to the total;
     * 100 zero bytes in a 400-byte buffer gives 0.25. A null bitmap yields 0.
     */
    public static float getTransparentPixelPercent(Bitmap bitmap) {
       float transparentPixelsPercent=0;

       if(bitmap!=null){
           ByteBuffer byteBuffer1 = ByteBuffer.allocate(bitmap.getHeight() * bitmap.getRowBytes());
           bitmap.copyPixelsToBuffer(byteBuffer1);

           byte[] byteArray = byteBuffer1.array();

           int transparentBytes=0;
           for(int i=0; i < byteArray.length ; i++){
               if(byteArray[i] == 0)
                   transparentBytes++;
           }
           transparentPixelsPercent =  (transparentBytes /(float) byteArray.length);

       }

       return transparentPixelsPercent;
    }
}

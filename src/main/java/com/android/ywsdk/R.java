package com.android.ywsdk;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        /**  
         Using a Drawable as a background.
          <p>
Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
         */
        public static final int backgroundType=0x7f010000;
        /**  
         baseWidth
          <p>
         */
        public static final int baseWidth=0x7f010002;
        /**  
         defaultBitmap
          <p>
         */
        public static final int defaultBitmap=0x7f010005;
        /**  
         defaultBitmap_scaleType
          <p>
         */
        public static final int defaultBitmapScaleType=0x7f010009;
        /**  
         densityScale
          <p>
         */
        public static final int densityScale=0x7f010008;
        public static final int frameRes=0x7f01000c;
        /**  
         IrregularImage_maxImageWidth
          <p>
         */
        public static final int maxImageWidth=0x7f01000a;
        /**  
         IrregularImage_minImageWidth
          <p>
         */
        public static final int minImageWidth=0x7f01000b;
        /**  
         needFadeIn
          <p>
         */
        public static final int needFadeIn=0x7f010004;
        /**  
         needMatchParent
          <p>
         */
        public static final int needMatchParent=0x7f010003;
        /**  
         radius
          <p>
         */
        public static final int radius=0x7f010007;
        /**  
         ratio
          <p>
         */
        public static final int ratio=0x7f010001;
        /**  
         imageview src
          <p>
         */
        public static final int src=0x7f010006;
    }
    public static final class color {
        public static final int c1e000000=0x7f070005;
        public static final int c1effffff=0x7f070006;
        /**  
         ffffff
          <p>
         */
        public static final int cffffff=0x7f07000a;
    }
    public static final class drawable {
        public static final int head_image_bg100=0x7f020001;
        public static final int head_image_bg40=0x7f020002;
        public static final int head_image_bg64=0x7f020003;
        public static final int ic_action_search=0x7f020004;
        public static final int radius_drawable=0x7f020006;
        public static final int top_back=0x7f020009;
        public static final int weng_image_cover=0x7f02000c;
    }
    public static final class id {
        public static final int black=0x7f090000;
        public static final int center=0x7f090003;
        public static final int fit_xy=0x7f090004;
        public static final int none=0x7f090001;
        public static final int white=0x7f090002;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
    public static final class styleable {
        /**  Attributes that can be used with a RoundHeader.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundHeader_backgroundType com.android.ywsdk:backgroundType}</code></td><td></td></tr>
           </table>
           @see #RoundHeader_backgroundType
         */
        public static final int[] RoundHeader = {
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link com.android.ywsdk.R.attr#backgroundType}
          attribute's value can be found in the {@link #RoundHeader} array.


          <p>Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
          @attr name com.android.ywsdk:backgroundType
        */
        public static final int RoundHeader_backgroundType = 0;
        /** Attributes that can be used with a image.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #image_baseWidth com.android.ywsdk:baseWidth}</code></td><td>baseWidth</td></tr>
           <tr><td><code>{@link #image_defaultBitmap com.android.ywsdk:defaultBitmap}</code></td><td>defaultBitmap</td></tr>
           <tr><td><code>{@link #image_defaultBitmapScaleType com.android.ywsdk:defaultBitmapScaleType}</code></td><td>defaultBitmap_scaleType</td></tr>
           <tr><td><code>{@link #image_densityScale com.android.ywsdk:densityScale}</code></td><td>densityScale</td></tr>
           <tr><td><code>{@link #image_needFadeIn com.android.ywsdk:needFadeIn}</code></td><td>needFadeIn</td></tr>
           <tr><td><code>{@link #image_needMatchParent com.android.ywsdk:needMatchParent}</code></td><td>needMatchParent</td></tr>
           <tr><td><code>{@link #image_ratio com.android.ywsdk:ratio}</code></td><td>ratio</td></tr>
           <tr><td><code>{@link #image_radius com.android.ywsdk:radius}</code></td><td>radius</td></tr>
           <tr><td><code>{@link #image_src com.android.ywsdk:src}</code></td><td>imageview src</td></tr>
           </table>
           @see #image_baseWidth
           @see #image_defaultBitmap
           @see #image_defaultBitmapScaleType
           @see #image_densityScale
           @see #image_needFadeIn
           @see #image_needMatchParent
           @see #image_ratio
           @see #image_radius
           @see #image_src
         */
        public static final int[] image = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009
        };
        /**
          <p>This symbol is the offset where the {@link com.android.ywsdk.R.attr#baseWidth}
          attribute's value can be found in the {@link #image} array.


          <p>Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
          @attr name com.android.ywsdk:baseWidth
        */
        public static final int image_baseWidth = 1;
        /**
          <p>This symbol is the offset where the {@link com.android.ywsdk.R.attr#defaultBitmap}
          attribute's value can be found in the {@link #image} array.


          <p>Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
          @attr name com.android.ywsdk:defaultBitmap
        */
        public static final int image_defaultBitmap = 4;
        /**
          <p>This symbol is the offset where the {@link com.android.ywsdk.R.attr#defaultBitmapScaleType}
          attribute's value can be found in the {@link #image} array.


          <p>Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
          @attr name com.android.ywsdk:defaultBitmapScaleType
        */
        public static final int image_defaultBitmapScaleType = 8;
        /**
          <p>This symbol is the offset where the {@link com.android.ywsdk.R.attr#densityScale}
          attribute's value can be found in the {@link #image} array.


          <p>Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
          @attr name com.android.ywsdk:densityScale
        */
        public static final int image_densityScale = 7;
        /**
          <p>This symbol is the offset where the {@link com.android.ywsdk.R.attr#needFadeIn}
          attribute's value can be found in the {@link #image} array.


          <p>Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
          @attr name com.android.ywsdk:needFadeIn
        */
        public static final int image_needFadeIn = 3;
        /**
          <p>This symbol is the offset where the {@link com.android.ywsdk.R.attr#needMatchParent}
          attribute's value can be found in the {@link #image} array.


          <p>Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
          @attr name com.android.ywsdk:needMatchParent
        */
        public static final int image_needMatchParent = 2;
        /**
          <p>This symbol is the offset where the {@link com.android.ywsdk.R.attr#ratio}
          attribute's value can be found in the {@link #image} array.


          <p>Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
          @attr name com.android.ywsdk:ratio
        */
        public static final int image_ratio = 0;
        /**
          <p>This symbol is the offset where the {@link com.android.ywsdk.R.attr#radius}
          attribute's value can be found in the {@link #image} array.


          <p>Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
          @attr name com.android.ywsdk:radius
        */
        public static final int image_radius = 6;
        /**
          <p>This symbol is the offset where the {@link com.android.ywsdk.R.attr#src}
          attribute's value can be found in the {@link #image} array.


          <p>Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
          @attr name com.android.ywsdk:src
        */
        public static final int image_src = 5;
        /** Attributes that can be used with a irregularImage.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #irregularImage_frameRes com.android.ywsdk:frameRes}</code></td><td></td></tr>
           <tr><td><code>{@link #irregularImage_maxImageWidth com.android.ywsdk:maxImageWidth}</code></td><td>IrregularImage_maxImageWidth</td></tr>
           <tr><td><code>{@link #irregularImage_minImageWidth com.android.ywsdk:minImageWidth}</code></td><td>IrregularImage_minImageWidth</td></tr>
           </table>
           @see #irregularImage_frameRes
           @see #irregularImage_maxImageWidth
           @see #irregularImage_minImageWidth
         */
        public static final int[] irregularImage = {
            0x7f01000a, 0x7f01000b, 0x7f01000c
        };
        /**
          <p>This symbol is the offset where the {@link com.android.ywsdk.R.attr#frameRes}
          attribute's value can be found in the {@link #irregularImage} array.


          <p>Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
          @attr name com.android.ywsdk:frameRes
        */
        public static final int irregularImage_frameRes = 2;
        /**
          <p>This symbol is the offset where the {@link com.android.ywsdk.R.attr#maxImageWidth}
          attribute's value can be found in the {@link #irregularImage} array.


          <p>Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
          @attr name com.android.ywsdk:maxImageWidth
        */
        public static final int irregularImage_maxImageWidth = 0;
        /**
          <p>This symbol is the offset where the {@link com.android.ywsdk.R.attr#minImageWidth}
          attribute's value can be found in the {@link #irregularImage} array.


          <p>Must be a reference to another resource, in the form "<code>@[package:]type:name</code>"
or to a theme attribute in the form "<code>?[package:][type:]name</code>"
or a string value representing an integer.
          @attr name com.android.ywsdk:minImageWidth
        */
        public static final int irregularImage_minImageWidth = 1;
    };
}

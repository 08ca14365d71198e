package com.company.goabroadpro;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** 建立glide */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

}

package com.company.goabroadpro;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import server.StandInServer;

/**
 * The app under Robolectric: Fresco without its native code, the backend stand-in started first, and what
 * RxJava hands on as uncaught kept for the tests (Host.await fails on it, as a device would end the app).
 */
public class TestApplication extends AbroadApplication {
    @Override
    public void onCreate() {
        try {
            StandInServer.startOnce();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Host.crashed(null);
        RxJavaPlugins.setErrorHandler(Host::crashed);
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .experiment().setNativeCodeDisabled(true)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build());
    }
}

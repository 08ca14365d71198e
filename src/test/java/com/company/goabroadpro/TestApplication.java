package com.company.goabroadpro;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

import java.io.IOException;

import server.StandInServer;

/**
 * The app under Robolectric: Fresco without its native code, and the backend stand-in started first.
 */
public class TestApplication extends AbroadApplication {
    @Override
    public void onCreate() {
        try {
            StandInServer.startOnce();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .experiment().setNativeCodeDisabled(true)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build());
    }
}

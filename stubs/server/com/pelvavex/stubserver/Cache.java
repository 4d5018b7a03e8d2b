/*
 * A local stand-in for the app's backend, video cache area: the lesson files that the offline
 * cache downloads, GET /lesson_video/<lesson_id>.mp4, one file per lesson of the seed
 * cache_lessons.json (its size in bytes of text naming the lesson); an unknown lesson is not found.
 */
package com.pelvavex.stubserver;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

final class Cache {

    Cache(LocalServer s) {
        s.route("/lesson_video/*", r -> {
            String name = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (JsonElement e : LocalServer.seed("cache_lessons.json").getAsJsonObject().getAsJsonArray("lessons")) {
                String id = e.getAsJsonObject().get("lesson_id").getAsString();
                if (name.equals(id + ".mp4")) {
                    byte[] line = ("youti lesson " + id + "\n").getBytes(StandardCharsets.UTF_8);
                    byte[] file = new byte[e.getAsJsonObject().get("size").getAsInt()];
                    for (int i = 0; i < file.length; i++) file[i] = line[i % line.length];
                    return new LocalServer.Raw("video/mp4", file);
                }
            }
            return null;
        });
    }
}

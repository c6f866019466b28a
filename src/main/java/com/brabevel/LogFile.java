package com.brabevel;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Appends a writer's entries to a file in the app's files dir, one JSON line each.
 */
public class LogFile {
    public static void write(Context context, String fileName, LogWriter<?> writer) {
        StringBuilder lines = new StringBuilder();
        for (Object entry : writer.entries) {
            lines.append(new Gson().toJson(entry)).append('\n');
        }
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_APPEND)) {
            out.write(lines.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("BrabeVel", "log write failed: " + fileName, e);
        }
    }
}

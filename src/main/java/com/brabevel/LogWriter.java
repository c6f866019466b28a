package com.brabevel;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries one LogFile.write appends.
 */
public class LogWriter<T> {
    final List<T> entries = new ArrayList<>();

    public void add(T entry) {
        entries.add(entry);
    }
}

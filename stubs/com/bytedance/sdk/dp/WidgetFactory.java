// Stand-in for the short-drama content SDK's factory implementation: dramas come from the backend
// stand-in's catalogue (/backend/catalogue.json on the class path), read once with Gson.
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class WidgetFactory implements IDPWidgetFactory {

    /** One drama of the catalogue, in the catalogue's own field names. */
    static final class Entry {
        long id;
        String title;
        String desc;
        String cover_image;
        int status;
        int total;
        String script_name;
        String script_author;
    }

    private static final class Catalogue {
        List<Entry> dramas;
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private List<Entry> dramas;

    synchronized List<Entry> dramas() throws IOException {
        if (dramas == null) {
            try (InputStream in = WidgetFactory.class.getResourceAsStream("/backend/catalogue.json")) {
                if (in == null) throw new IOException("drama catalogue /backend/catalogue.json not found");
                Catalogue catalogue = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
                if (catalogue == null || catalogue.dramas == null) throw new IOException("drama catalogue holds no dramas");
                dramas = catalogue.dramas;
            }
        }
        return dramas;
    }

    Entry find(long id) throws IOException {
        for (Entry entry : dramas()) {
            if (entry.id == id) return entry;
        }
        return null;
    }

    static DPDrama toDrama(Entry entry, int index) {
        DPDrama drama = new DPDrama();
        drama.id = entry.id;
        drama.index = index;
        drama.title = entry.title;
        drama.coverImage = entry.cover_image;
        drama.status = entry.status;
        drama.total = entry.total;
        drama.desc = entry.desc;
        return drama;
    }

    /** The map handed to the widget listeners for this episode (from 1). */
    static Map<String, Object> pageMap(Entry entry, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("title", entry.title);
        map.put("drama_id", entry.id);
        map.put("total", entry.total);
        map.put("status", entry.status);
        map.put("cover_image", entry.cover_image);
        map.put("desc", entry.desc);
        map.put("script_name", entry.script_name);
        map.put("script_author", entry.script_author);
        return map;
    }

    /**
     * Answers come from the local catalogue, not the network: it is read on the main thread inside
     * the posted task, and any failure reports code -1.
     */
    @Override
    public void requestDrama(List<Long> ids, DramaCallback callback) {
        MAIN.post(() -> {
            List<DPDrama> found = new ArrayList<>();
            try {
                for (Long id : ids) {
                    Entry entry = find(id);
                    if (entry != null) found.add(toDrama(entry, 1));
                }
            } catch (IOException | RuntimeException e) {
                callback.onError(-1, String.valueOf(e.getMessage()));
                return;
            }
            callback.onSuccess(found, new HashMap<>());
        });
    }

    @Override
    public void requestAllDrama(int page, int count, boolean order, DramaCallback callback) {
        MAIN.post(() -> {
            List<Entry> all;
            try {
                all = new ArrayList<>(dramas());
            } catch (IOException | RuntimeException e) {
                callback.onError(-1, String.valueOf(e.getMessage()));
                return;
            }
            if (!order) Collections.reverse(all);
            int from = Math.max(0, (page - 1) * count);
            int to = Math.min(all.size(), from + Math.max(0, count));
            List<DPDrama> result = new ArrayList<>();
            for (int i = from; i < to; i++) {
                result.add(toDrama(all.get(i), 1));
            }
            callback.onSuccess(result, new HashMap<>());
        });
    }

    @Override
    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        Entry entry;
        try {
            entry = find(params.id);
        } catch (IOException | RuntimeException e) {
            entry = null;
        }
        return DramaWidget.create(params, entry);
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return DrawWidget.create(params, this);
    }
}

// Stand-in for the content side of the app's cloud (appapi_app_plus_community_entrance,
// appapi_app_plus_main_entrance, appapi_com_systemg_generator, appapi_mw_tm_data_storage): a small
// working store of posts, comments and replies, likes, saves, reports, follows, profiles, logbooks
// and their daily entries and shares, help and product pages. It keeps them in memory (and in a
// file when one is given), seeded from the "content" part of stubs/cloudstub/seed.json, and answers
// in the shapes the app's screens parse.
package cloudstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ContentStore {
    private final File store;
    /** The device side, for the controllers a logbook is linked to. */
    DeviceCloud devices;
    /** Tables: posts, comments, likes, colls, follows, reports, hidden, profiles, settings, logs, shares, and seeded pages. */
    private final JsonObject db;

    ContentStore(File store) throws IOException {
        this.store = store;
        if (store != null && store.isFile()) {
            db = JsonParser.parseString(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            return;
        }
        JsonObject seed = JsonParser.parseString(DeviceCloud.read(new File(System.getProperty("cloudstub.seed", "stubs/cloudstub/seed.json"))))
                .getAsJsonObject().getAsJsonObject("content");
        db = seed.deepCopy();
        for (String t : new String[]{"posts", "comments", "likes", "colls", "follows", "reports", "hidden", "settings", "logs", "shares"}) {
            if (!db.has(t)) db.add(t, new JsonArray());
        }
        if (!db.has("profiles")) db.add("profiles", new JsonObject());
        if (!db.has("nextId")) db.addProperty("nextId", 1000);
    }

    synchronized String answer(String endpoint, String user, JsonObject body) throws IOException {
        String out;
        switch (endpoint) {
            case "app_plus_community_entrance":
                out = community(DeviceCloud.str(body, "field"), user, body.has("payload") ? body.getAsJsonObject("payload") : new JsonObject());
                break;
            case "app_plus_main_entrance":
                out = main(DeviceCloud.str(body, "function"), user, body);
                break;
            case "com_systemg_generator":
                out = system(DeviceCloud.str(body, "methods"), user, body);
                break;
            default:
                // mw_tm_data_storage: the user's settings row (language) is kept with the profile.
                JsonObject data = body.has("data") ? body.getAsJsonObject("data") : new JsonObject();
                JsonObject p = profile(user);
                for (Map.Entry<String, JsonElement> en : data.entrySet()) p.add(en.getKey(), en.getValue());
                out = "\"success\"";
        }
        save();
        return out;
    }

    synchronized String table(String name) {
        return db.has(name) ? db.get(name).toString() : "[]";
    }

    // ---- community ----

    private String community(String field, String user, JsonObject p) {
        switch (String.valueOf(field)) {
            case "select_post_list":
                return postList(user, p);
            case "select_post_info":
            case "select_log_info": {
                JsonObject post = byId("posts", num(p, "post_id"));
                JsonArray data = new JsonArray();
                if (post != null) data.add(view(post, user));
                JsonObject o = ok("success");
                o.add("data", data);
                o.addProperty("new_time", now());
                return o.toString();
            }
            case "created_post_list": {
                JsonObject post = p.deepCopy();
                post.addProperty("id", nextId());
                post.addProperty("user_id", user);
                post.addProperty("created_time", now());
                arr("posts").add(post);
                JsonObject o = ok("success");
                JsonObject d = new JsonObject();
                d.addProperty("id", post.get("id").getAsInt());
                o.add("data", d);
                return o.toString();
            }
            case "update_post_list": {
                JsonObject post = byId("posts", num(p, "id"));
                if (post == null || !user.equals(DeviceCloud.str(post, "user_id"))) return fail("no such post");
                for (Map.Entry<String, JsonElement> en : p.entrySet()) {
                    if (!en.getKey().equals("id") && !en.getKey().equals("user_id")) post.add(en.getKey(), en.getValue());
                }
                return ok("success").toString();
            }
            case "delete_post_list": {
                JsonObject post = byId("posts", num(p, "id"));
                if (post == null || !user.equals(DeviceCloud.str(post, "user_id"))) return fail("no such post");
                arr("posts").remove(post);
                return ok("success").toString();
            }
            case "report_post":
                arr("reports").add(withUser(p, user));
                return ok("success").toString();
            case "blacklist_post":
                arr("hidden").add(withUser(p, user));
                return ok("success").toString();
            case "select_comments_list":
                return comments(user, p);
            case "created_comments_list": {
                JsonObject c = p.deepCopy();
                c.addProperty("id", nextId());
                c.addProperty("user_id", user);
                c.addProperty("created_time", now());
                arr("comments").add(c);
                return ok("success").toString();
            }
            case "update_comments_list": {
                JsonObject c = byId("comments", num(p, "comment_id"));
                if (c == null || !user.equals(DeviceCloud.str(c, "user_id"))) return fail("no such comment");
                c.add("content", p.get("content"));
                return ok("success").toString();
            }
            case "delete_comments": {
                JsonObject c = byId("comments", num(p, "id"));
                if (c == null || !user.equals(DeviceCloud.str(c, "user_id"))) return fail("no such comment");
                arr("comments").remove(c);
                for (JsonObject r : rows("comments")) {
                    if (num(r, "parents_id") == num(c, "id")) arr("comments").remove(r);
                }
                return ok("success").toString();
            }
            case "like_all_means":
                return mark("likes", "like_id", user, p);
            case "nolike_all_means":
            case "nocollection_all_means": {
                String table = field.startsWith("nolike") ? "likes" : "colls";
                JsonObject row = byId(table, num(p, "id"));
                if (row != null) arr(table).remove(row);
                return ok("success").toString();
            }
            case "collection_all_means":
                return mark("colls", "coll_id", user, p);
            case "get_user_info": {
                // parents_id names the user shown; the caller is the viewer.
                String who = p.has("parents_id") ? DeviceCloud.str(p, "parents_id") : user;
                JsonArray data = new JsonArray();
                data.add(userInfo(who, user));
                JsonObject o = ok("success");
                o.add("data", data);
                return o.toString();
            }
            case "update_user_info": {
                JsonObject prof = profile(user);
                for (Map.Entry<String, JsonElement> en : p.entrySet()) {
                    if (!en.getKey().equals("id")) prof.add(en.getKey(), en.getValue());
                }
                return ok("success").toString();
            }
            case "focus_use": {
                String target = DeviceCloud.str(p, "parents_id");
                JsonObject f = find("follows", "user_id", user, "parents_id", target);
                if (f == null) {
                    f = new JsonObject();
                    f.addProperty("id", nextId());
                    f.add("focus_id", f.get("id"));
                    f.addProperty("user_id", user);
                    f.addProperty("parents_id", target);
                    f.addProperty("created_time", now());
                    arr("follows").add(f);
                }
                // The app looks for this text ("followed") to know the follow took.
                JsonObject o = ok("成功关注");
                JsonArray data = new JsonArray();
                JsonObject d = new JsonObject();
                d.add("focus_id", f.get("focus_id"));
                data.add(d);
                o.add("data", data);
                return o.toString();
            }
            case "no_focus_user": {
                String target = DeviceCloud.str(p, "parents_id");
                JsonObject f = find("follows", "user_id", user, "parents_id", target);
                if (f == null) f = byId("follows", num(p, p.has("id") ? "id" : "focus_id"));
                if (f != null) arr("follows").remove(f);
                return ok("success").toString();
            }
            case "focus_use_list":
                return follows(user, p);
            case "remind_user_list":
                return activity(user, p);
            case "collection_list":
                return saved(user, p);
            case "collection_images":
                return savedImages(user);
            case "search_user_log_post_main": {
                String kw = lower(DeviceCloud.str(p, "keywords"));
                JsonArray data = new JsonArray();
                for (String who : users()) {
                    JsonObject info = userInfo(who, user);
                    if (kw.isEmpty() || lower(DeviceCloud.str(info, "nickname")).contains(kw) || lower(who).contains(kw)) {
                        info.addProperty("id", who);
                        data.add(info);
                    }
                }
                JsonObject o = ok("success");
                o.add("data", page(data, p));
                return o.toString();
            }
            case "sel_post_tags":
                return listOf("tags");
            case "sel_senario":
                return listOf("senarios");
            case "device_list_qa":
                return listOf("qaDevices");
            case "list_qalisy_qa": {
                // Newest first; "senario" (a scenario id) and "product" (a device id) narrow the list when not empty.
                JsonArray data = new JsonArray();
                String kw = lower(DeviceCloud.str(p, "keywords"));
                String senario = String.valueOf(DeviceCloud.str(p, "senario"));
                String product = String.valueOf(DeviceCloud.str(p, "product"));
                List<JsonObject> list = rows("questions");
                list.sort((a, b) -> Long.compare(num(b, "latestupdate"), num(a, "latestupdate")));
                for (JsonObject q : list) {
                    if (!kw.isEmpty() && !(lower(DeviceCloud.str(q, "question")) + " " + lower(DeviceCloud.str(q, "content"))).contains(kw)) continue;
                    if (!senario.isEmpty() && !senario.equals("null") && !senario.equals(DeviceCloud.str(q, "senario_id"))) continue;
                    if (!product.isEmpty() && !product.equals("null") && !("," + DeviceCloud.str(q, "product") + ",").contains("," + product + ",")) continue;
                    data.add(qa(q, user));
                }
                JsonObject o = ok("success");
                o.add("data", page(data, p));
                o.addProperty("new_time", now());
                return o.toString();
            }
            case "info_qalisy_qa": {
                JsonObject q = byId("questions", num(p, p.has("id") ? "id" : "qa_id"));
                if (q == null) return CloudServer.error("NotFound", "no question " + DeviceCloud.str(p, "id"));
                JsonObject o = ok("success");
                o.add("data", qa(q, user));
                o.addProperty("new_time", now());
                return o.toString();
            }
            default:
                return CloudServer.error("UnknownField", "no field " + field);
        }
    }

    private String postList(String user, JsonObject p) {
        int type = (int) num(p, "type");
        String poster = DeviceCloud.str(p, "poster");
        String kw = lower(DeviceCloud.str(p, "keywords"));
        String tags = DeviceCloud.str(p, "tags");
        boolean liked = bool(p, "like"), saved = bool(p, "collection"), following = bool(p, "following");
        String stage = DeviceCloud.str(p, "plantStagesId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : rows("posts")) {
            if (num(post, "type") != type || hidden(user, post)) continue;
            if (poster != null && !poster.isEmpty() && !poster.equals(DeviceCloud.str(post, "user_id"))) continue;
            if (!kw.isEmpty() && !(lower(DeviceCloud.str(post, "title")) + " " + lower(DeviceCloud.str(post, "content")) + " " + lower(DeviceCloud.str(post, "logName"))).contains(kw)) continue;
            if (tags != null && !tags.isEmpty() && !String.valueOf(DeviceCloud.str(post, "tags")).contains(tags)) continue;
            if (stage != null && !stage.isEmpty() && !stage.equals(DeviceCloud.str(post, "plantStagesId"))) continue;
            if (liked && markOf("likes", user, 0, post) == null) continue;
            if (saved && markOf("colls", user, num(post, "type") == 2 ? 3 : 0, post) == null) continue;
            if (following && find("follows", "user_id", user, "parents_id", DeviceCloud.str(post, "user_id")) == null) continue;
            list.add(post);
        }
        boolean asc = "asc".equals(DeviceCloud.str(p, "time_sort"));
        list.sort((a, b) -> asc ? Long.compare(num(a, "created_time"), num(b, "created_time")) : Long.compare(num(b, "created_time"), num(a, "created_time")));
        JsonArray items = new JsonArray();
        for (JsonObject post : list) items.add(view(post, user));
        JsonObject data = new JsonObject();
        data.add("item", page(items, p));
        data.addProperty("new_time", now());
        JsonObject o = ok("success");
        o.add("data", data);
        return o.toString();
    }

    /** A post as one user sees it: author's name and photo, counts, and this user's like and save. */
    private JsonObject view(JsonObject post, String user) {
        JsonObject v = post.deepCopy();
        JsonObject author = profile(DeviceCloud.str(post, "user_id"));
        // Tag names are stored as the app sends them (JSON text) or as one name; the app reads a list.
        JsonElement tags = v.get("tags_name_data");
        if (tags != null && tags.isJsonPrimitive()) {
            String t = tags.getAsString().trim();
            JsonArray names = new JsonArray();
            if (t.startsWith("[")) names = JsonParser.parseString(t).getAsJsonArray();
            else if (!t.isEmpty()) names.add(t);
            v.add("tags_name_data", names);
        }
        v.add("nickname", author.get("nickname"));
        v.add("photo", author.get("photo"));
        int likes = 0;
        for (JsonObject l : rows("likes")) if (num(l, "type") == 0 && num(l, "parent_id") == num(post, "id")) likes++;
        v.addProperty("like_num", likes);
        v.addProperty("comments_num", countComments(post));
        JsonObject like = markOf("likes", user, 0, post);
        JsonObject coll = markOf("colls", user, num(post, "type") == 2 ? 3 : 0, post);
        v.add("like_id", like == null ? null : like.get("like_id"));
        v.add("coll_id", coll == null ? null : coll.get("coll_id"));
        if (num(post, "type") == 2) {
            // A logbook share's time is read as a date text.
            v.addProperty("created_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(num(post, "created_time") * 1000)));
        }
        if (v.has("settingId")) {
            JsonObject s = byId("settings", num(v, "settingId"));
            if (s != null) {
                v.add("logName", s.get("logName"));
                v.add("log_id", s.get("id"));
                v.addProperty("cycleDay", cycleDay(s));
                stageOf(v, s);
            }
        }
        return v;
    }

    private int countComments(JsonObject post) {
        int n = 0;
        for (JsonObject c : rows("comments")) if (num(c, "post_id") == num(post, "id")) n++;
        return n;
    }

    private JsonObject markOf(String table, String user, long type, JsonObject target) {
        for (JsonObject m : rows(table)) {
            if (user.equals(DeviceCloud.str(m, "user_id")) && num(m, "type") == type && num(m, "parent_id") == num(target, "id")) return m;
        }
        return null;
    }

    private String mark(String table, String idKey, String user, JsonObject p) {
        JsonObject m = null;
        for (JsonObject r : rows(table)) {
            if (user.equals(DeviceCloud.str(r, "user_id")) && num(r, "type") == num(p, "type") && num(r, "parent_id") == num(p, "parent_id")) m = r;
        }
        if (m == null) {
            m = new JsonObject();
            m.addProperty("id", nextId());
            m.add(idKey, m.get("id"));
            m.addProperty("user_id", user);
            m.addProperty("type", num(p, "type"));
            m.addProperty("parent_id", num(p, "parent_id"));
            m.addProperty("created_time", now());
            arr(table).add(m);
        }
        JsonObject o = ok("success");
        JsonObject d = new JsonObject();
        d.add(idKey, m.get("id"));
        o.add("data", d);
        return o.toString();
    }

    /** Comments of one post with their replies (parents_id), both as comments/replies and data/children. */
    private String comments(String user, JsonObject p) {
        long post = num(p, "post_id");
        JsonArray comments = new JsonArray(), data = new JsonArray();
        for (JsonObject c : rows("comments")) {
            if (num(c, "post_id") != post || num(c, "parents_id") > 0) continue;
            JsonObject v = commentView(c, user);
            JsonArray replies = new JsonArray();
            for (JsonObject r : rows("comments")) {
                if (num(r, "parents_id") == num(c, "id")) replies.add(commentView(r, user));
            }
            JsonObject a = v.deepCopy();
            a.add("replies", replies);
            comments.add(a);
            JsonObject b = v.deepCopy();
            b.add("children", replies.deepCopy());
            data.add(b);
        }
        JsonObject o = ok("success");
        o.addProperty("code", 1);
        o.add("comments", page(comments, p));
        o.add("data", page(data, p));
        return o.toString();
    }

    private JsonObject commentView(JsonObject c, String user) {
        JsonObject v = c.deepCopy();
        JsonObject author = profile(DeviceCloud.str(c, "user_id"));
        v.add("nickname", author.get("nickname"));
        v.add("photo", author.get("photo"));
        JsonObject like = markOf("likes", user, 2, c);
        v.add("like_id", like == null ? null : like.get("like_id"));
        return v;
    }

    private JsonObject userInfo(String who, String viewer) {
        JsonObject info = profile(who).deepCopy();
        int followers = 0, following = 0, posts = 0, logs = 0;
        for (JsonObject f : rows("follows")) {
            if (who.equals(DeviceCloud.str(f, "parents_id"))) followers++;
            if (who.equals(DeviceCloud.str(f, "user_id"))) following++;
        }
        for (JsonObject post : rows("posts")) {
            if (!who.equals(DeviceCloud.str(post, "user_id"))) continue;
            if (num(post, "type") == 2) logs++;
            else posts++;
        }
        info.addProperty("followers", followers);
        info.addProperty("following", following);
        info.addProperty("diary_num", logs);
        info.addProperty("question_num", posts);
        JsonObject f = find("follows", "user_id", viewer, "parents_id", who);
        boolean back = find("follows", "user_id", who, "parents_id", viewer) != null;
        info.add("focus_id", f == null ? null : f.get("focus_id"));
        // 0 both follow, 1 the viewer follows, 2 only this user follows the viewer, 3 neither.
        info.addProperty("friend_ship", f != null ? (back ? 0 : 1) : (back ? 2 : 3));
        return info;
    }

    private String follows(String user, JsonObject p) {
        String who = p.has("user_id") ? DeviceCloud.str(p, "user_id") : user;
        int status = (int) num(p, "status");
        String kw = lower(DeviceCloud.str(p, "keywords"));
        JsonArray data = new JsonArray();
        int followers = 0, following = 0;
        for (JsonObject f : rows("follows")) {
            boolean mine = who.equals(DeviceCloud.str(f, "user_id"));
            boolean theirs = who.equals(DeviceCloud.str(f, "parents_id"));
            if (theirs) followers++;
            if (mine) following++;
            // status 1: whom this user follows; otherwise: who follows this user.
            if (status == 1 ? !mine : !theirs) continue;
            String other = DeviceCloud.str(f, status == 1 ? "parents_id" : "user_id");
            JsonObject o = userInfo(other, user);
            o.add("id", f.get("id"));
            o.addProperty("user_id", other);
            o.addProperty("type", find("follows", "user_id", user, "parents_id", other) != null ? 1 : 0);
            if (kw.isEmpty() || lower(DeviceCloud.str(o, "nickname")).contains(kw)) data.add(o);
        }
        JsonObject o = ok("success");
        o.add("data", page(data, p));
        o.addProperty("followers", followers);
        o.addProperty("following", following);
        return o.toString();
    }

    /** What others did to this user's posts and comments, and who followed them, newest first. */
    private String activity(String user, JsonObject p) {
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject l : rows("likes")) {
            if (num(l, "type") == 1) continue;
            JsonObject target = byId(num(l, "type") == 2 ? "comments" : "posts", num(l, "parent_id"));
            if (target == null || !user.equals(DeviceCloud.str(target, "user_id")) || user.equals(DeviceCloud.str(l, "user_id"))) continue;
            JsonObject e = event(l, 0);
            JsonObject info = new JsonObject();
            info.add("like_type", l.get("type"));
            info.add("post_id", num(l, "type") == 2 ? target.get("post_id") : target.get("id"));
            info.add("post_type", postType(info.get("post_id")));
            info.add("images", target.get("images"));
            e.add("like_info", info);
            events.add(e);
        }
        for (JsonObject c : rows("comments")) {
            JsonObject post = byId("posts", num(c, "post_id"));
            if (post == null || !user.equals(DeviceCloud.str(post, "user_id")) || user.equals(DeviceCloud.str(c, "user_id"))) continue;
            JsonObject e = event(c, 1);
            JsonObject info = new JsonObject();
            info.add("content", c.get("content"));
            info.add("post_id", post.get("id"));
            info.add("post_type", post.get("type"));
            info.add("images", post.get("images"));
            e.add("comm_info", info);
            events.add(e);
        }
        for (JsonObject f : rows("follows")) {
            if (!user.equals(DeviceCloud.str(f, "parents_id"))) continue;
            JsonObject e = event(f, 2);
            JsonObject info = new JsonObject();
            info.addProperty("focus_type", find("follows", "user_id", user, "parents_id", DeviceCloud.str(f, "user_id")) != null ? 1 : 0);
            e.add("focus_info", info);
            events.add(e);
        }
        events.sort((a, b) -> Long.compare(num(b, "created_time"), num(a, "created_time")));
        JsonArray data = new JsonArray();
        for (JsonObject e : events) data.add(e);
        JsonObject o = ok("success");
        o.add("data", page(data, p));
        o.addProperty("new_time", now());
        return o.toString();
    }

    /** type 0 a like, 1 a comment, 2 a new follower. */
    private JsonObject event(JsonObject row, int type) {
        JsonObject e = new JsonObject();
        String who = DeviceCloud.str(row, "user_id");
        JsonObject author = profile(who);
        e.addProperty("type", type);
        e.addProperty("user_id", who);
        e.add("nickname", author.get("nickname"));
        e.add("photo", author.get("photo"));
        e.add("created_time", row.get("created_time"));
        return e;
    }

    private JsonElement postType(JsonElement postId) {
        JsonObject post = postId == null || postId.isJsonNull() ? null : byId("posts", postId.getAsLong());
        return post == null ? new JsonPrimitive(0) : post.get("type");
    }

    /**
     * What this user saved of one kind (type: 0 posts, 1 questions, 3 logbook shares), newest
     * first. An item deleted since keeps its row, with its coll_id and no id.
     */
    private String saved(String user, JsonObject p) {
        long type = num(p, "type");
        JsonArray data = new JsonArray();
        List<JsonObject> colls = rows("colls");
        colls.sort((a, b) -> Long.compare(num(b, "created_time"), num(a, "created_time")));
        for (JsonObject c : colls) {
            if (!user.equals(DeviceCloud.str(c, "user_id")) || num(c, "type") != type) continue;
            JsonObject target = byId(type == 1 ? "questions" : "posts", num(c, "parent_id"));
            if (target == null) {
                JsonObject gone = new JsonObject();
                gone.add("coll_id", c.get("coll_id"));
                gone.addProperty("user_id", "");
                data.add(gone);
                continue;
            }
            data.add(type == 1 ? qa(target, user) : view(target, user));
        }
        JsonObject o = ok("success");
        o.add("data", page(data, p));
        o.addProperty("new_time", now());
        return o.toString();
    }

    private String savedImages(String user) {
        JsonArray posts = new JsonArray(), logs = new JsonArray(), qas = new JsonArray();
        for (JsonObject c : rows("colls")) {
            if (!user.equals(DeviceCloud.str(c, "user_id"))) continue;
            JsonObject target = byId(num(c, "type") == 1 ? "questions" : "posts", num(c, "parent_id"));
            if (target == null) continue;
            JsonObject img = new JsonObject();
            img.addProperty("images", target.has("images") ? DeviceCloud.str(target, "images") : "");
            if (num(c, "type") == 1) qas.add(img);
            else if (num(target, "type") == 2) logs.add(img);
            else posts.add(img);
        }
        JsonObject data = new JsonObject();
        data.add("post_img", posts);
        data.add("lb_img", logs);
        data.add("qa_img", qas);
        JsonObject o = ok("success");
        o.add("data", data);
        return o.toString();
    }

    /** A help question as one user sees it; the saved-FAQ list also shows it as a post (title, author, likes). */
    private JsonObject qa(JsonObject q, String user) {
        JsonObject v = q.deepCopy();
        JsonObject coll = markOf("colls", user, 1, q);
        v.add("coll_id", coll == null ? null : coll.get("coll_id"));
        JsonObject author = profile(q.has("user_id") ? DeviceCloud.str(q, "user_id") : "support.team");
        v.add("title", q.get("question"));
        v.add("nickname", author.get("nickname"));
        v.add("photo", author.get("photo"));
        int likes = 0;
        for (JsonObject l : rows("likes")) if (num(l, "type") == 1 && num(l, "parent_id") == num(q, "id")) likes++;
        v.addProperty("like_num", likes);
        JsonObject like = markOf("likes", user, 1, q);
        v.add("like_id", like == null ? null : like.get("like_id"));
        return v;
    }

    private String listOf(String table) {
        JsonObject o = ok("success");
        o.add("data", db.has(table) ? db.get(table).deepCopy() : new JsonArray());
        return o.toString();
    }

    // ---- logbooks (main entrance) ----

    private String main(String function, String user, JsonObject b) {
        switch (String.valueOf(function)) {
            case "getPlantStagesList":
                return listOf("plantStages");
            case "getSettingList": {
                JsonArray data = new JsonArray();
                for (JsonObject s : rows("settings")) {
                    if (!user.equals(DeviceCloud.str(s, "userId"))) continue;
                    JsonObject v = s.deepCopy();
                    v.addProperty("cycleDay", cycleDay(s, today()));
                    stageOf(v, s);
                    JsonObject share = find("posts", "settingId", String.valueOf(num(s, "id")), null, null);
                    v.add("shareId", share == null ? null : share.get("id"));
                    data.add(v);
                }
                JsonObject o = ok("Succeeded");
                o.add("data", data);
                return o.toString();
            }
            case "createSetting": {
                if (DeviceCloud.str(b, "logName") == null || DeviceCloud.str(b, "logName").isEmpty()) return CloudServer.error("InvalidParameterException", "logName must not be empty");
                JsonObject s = strip(b);
                s.addProperty("id", nextId());
                s.addProperty("userId", user);
                if (!s.has("startDate")) s.addProperty("startDate", today());
                if (!s.has("cycleDay")) s.addProperty("cycleDay", 1);
                s.addProperty("lastEditDateTime", stamp());
                arr("settings").add(s);
                JsonObject o = ok("succeeded");
                JsonObject d = new JsonObject();
                d.add("id", s.get("id"));
                o.add("data", d);
                return o.toString();
            }
            case "getSettingById": {
                JsonObject s = byId("settings", num(b, "settingId"));
                if (s == null) return CloudServer.error("NotFound", "no logbook " + DeviceCloud.str(b, "settingId"));
                JsonObject v = s.deepCopy();
                // The linked controllers as the controller list shows them.
                for (String side : new String[]{"hydrox", "aquax"}) {
                    JsonObject item = devices == null ? null : devices.item(DeviceCloud.str(s, side + "Mac"));
                    if (item == null) continue;
                    v.add(side + "Room", item.get("room"));
                    v.add(side + "Cover", item.get("cover"));
                    v.add(side + "Model", item.get("model"));
                }
                JsonObject o = ok("Succeeded");
                o.add("data", v);
                return o.toString();
            }
            case "editSetting": {
                JsonObject s = byId("settings", num(b, "settingId"));
                if (s == null || !user.equals(DeviceCloud.str(s, "userId"))) return fail("no such logbook");
                for (Map.Entry<String, JsonElement> en : strip(b).entrySet()) {
                    if (!en.getKey().equals("settingId")) s.add(en.getKey(), en.getValue());
                }
                s.addProperty("lastEditDateTime", stamp());
                // The cover-only edit of the logbook tab reads "succeeded", the setting screen "Succeeded".
                return ok(b.has("logName") ? "Succeeded" : "succeeded").toString();
            }
            case "deleteSetting": {
                JsonObject s = byId("settings", num(b, "settingId"));
                if (s == null || !user.equals(DeviceCloud.str(s, "userId"))) return fail("no such logbook");
                arr("settings").remove(s);
                for (JsonObject l : rows("logs")) if (num(l, "settingId") == num(s, "id")) arr("logs").remove(l);
                JsonObject post = find("posts", "settingId", String.valueOf(num(s, "id")), null, null);
                if (post != null) arr("posts").remove(post);
                return ok("Succeeded").toString();
            }
            case "getLogDateList": {
                JsonObject s = byId("settings", num(b, "settingId"));
                if (s == null) return CloudServer.error("NotFound", "no logbook " + DeviceCloud.str(b, "settingId"));
                // The owner's logbook has an entry for each day from its start date to today.
                if (user.equals(DeviceCloud.str(s, "userId"))) {
                    int days = daysBetween(DeviceCloud.str(s, "startDate"), today());
                    for (int i = Math.min(days, 366); i >= 0; i--) log(s, dayBefore(i));
                }
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject l : rows("logs")) if (num(l, "settingId") == num(s, "id")) list.add(l);
                list.sort((x, y) -> String.valueOf(DeviceCloud.str(x, "date")).compareTo(String.valueOf(DeviceCloud.str(y, "date"))));
                JsonArray data = new JsonArray();
                for (JsonObject l : list) {
                    JsonObject v = new JsonObject();
                    JsonObject full = logView(l, s);
                    for (String k : new String[]{"id", "date", "cycleDay", "plantStagesId", "plantStagesName", "plantStagesColor"}) v.add(k, full.get(k));
                    data.add(v);
                }
                JsonObject o = ok("Succeeded");
                o.add("data", data);
                return o.toString();
            }
            case "getLogByDate":
            case "getShareLogByDate": {
                JsonObject s = byId("settings", num(b, "settingId"));
                if (s == null) return CloudServer.error("NotFound", "no logbook " + DeviceCloud.str(b, "settingId"));
                JsonObject l = entry(s, DeviceCloud.str(b, "date"));
                if (l == null) return CloudServer.error("NotFound", "no entry on " + DeviceCloud.str(b, "date"));
                JsonObject o = ok("Succeeded");
                o.add("data", logView(l, s));
                return o.toString();
            }
            case "editLog": {
                JsonObject l = byId("logs", num(b, "logId"));
                JsonObject s = l == null ? null : byId("settings", num(l, "settingId"));
                if (s == null || !user.equals(DeviceCloud.str(s, "userId"))) return fail("no such log");
                for (Map.Entry<String, JsonElement> en : strip(b).entrySet()) {
                    if (!en.getKey().equals("logId")) l.add(en.getKey(), en.getValue());
                }
                // Solution and medium readings are kept as numbers (an empty field as 0).
                for (String k : new String[]{"solutionPH", "solutionEC", "solutionTemp", "mediumEC", "mediumTemp", "mediumMoisture"}) {
                    if (!l.has(k) || !l.get(k).isJsonObject()) continue;
                    for (Map.Entry<String, JsonElement> en : l.getAsJsonObject(k).entrySet()) {
                        JsonElement e = en.getValue();
                        if (!e.isJsonObject()) continue;
                        String all = DeviceCloud.str(e.getAsJsonObject(), "all");
                        try {
                            e.getAsJsonObject().addProperty("all", all == null || all.isEmpty() ? 0 : Double.parseDouble(all));
                        } catch (NumberFormatException x) {
                            return CloudServer.error("InvalidParameterException", k + " is not a number: " + all);
                        }
                    }
                }
                s.addProperty("lastEditDateTime", stamp());
                // The entry popup (stage, times, cycle day) reads "Succeeded", the data screen "succeeded".
                return ok(b.has("startTime") ? "Succeeded" : "succeeded").toString();
            }
            case "setLogShare": {
                JsonObject s = byId("settings", num(b, "settingId"));
                if (s == null || !user.equals(DeviceCloud.str(s, "userId"))) return fail("no such logbook");
                JsonObject post = find("posts", "settingId", String.valueOf(num(s, "id")), null, null);
                if (post == null) {
                    post = new JsonObject();
                    post.addProperty("id", nextId());
                    post.addProperty("type", 2);
                    post.addProperty("user_id", user);
                    post.addProperty("settingId", num(s, "id"));
                    post.addProperty("created_time", now());
                    arr("posts").add(post);
                }
                for (Map.Entry<String, JsonElement> en : strip(b).entrySet()) {
                    if (!en.getKey().equals("settingId")) post.add(en.getKey(), en.getValue());
                }
                return ok("Succeeded").toString();
            }
            case "getLogShare": {
                JsonObject s = byId("settings", num(b, "settingId"));
                if (s == null) return CloudServer.error("NotFound", "no logbook " + DeviceCloud.str(b, "settingId"));
                JsonObject post = find("posts", "settingId", String.valueOf(num(s, "id")), null, null);
                JsonObject latest = null;
                for (JsonObject l : rows("logs")) {
                    if (num(l, "settingId") == num(s, "id") && (latest == null || DeviceCloud.str(l, "date").compareTo(DeviceCloud.str(latest, "date")) > 0)) latest = l;
                }
                JsonObject values = latest == null ? logTemplate() : logView(latest, s);
                JsonArray shareData = new JsonArray();
                for (Map.Entry<String, JsonElement> sec : db.getAsJsonObject("shareSections").entrySet()) {
                    JsonObject section = sec.getValue().getAsJsonObject();
                    // A section bound to a content project of the logbook is offered when that project has an item.
                    if (section.has("project") && num(s, DeviceCloud.str(section, "project")) <= 0) continue;
                    JsonObject d = new JsonObject();
                    d.addProperty("name", sec.getKey());
                    d.addProperty("isSelected", post == null ? 0 : Math.max(0, num(post, sec.getKey() + "Status")));
                    for (JsonElement k : section.getAsJsonArray("fields")) {
                        if (values.has(k.getAsString())) d.add(k.getAsString(), values.get(k.getAsString()));
                    }
                    shareData.add(d);
                }
                JsonObject d = new JsonObject();
                d.add("settingId", s.get("id"));
                d.add("logName", s.get("logName"));
                d.add("shareData", shareData);
                JsonObject o = ok("Succeeded");
                o.add("data", d);
                return o.toString();
            }
            case "deleteLogShare": {
                JsonObject post = find("posts", "settingId", String.valueOf(num(b, "settingId")), null, null);
                if (post == null) post = byId("posts", num(b, "settingId"));
                if (post != null) arr("posts").remove(post);
                return ok("Succeeded").toString();
            }
            default:
                return CloudServer.error("UnknownFunction", "no function " + function);
        }
    }

    /** The entry of one logbook on one date, or null. */
    private JsonObject entry(JsonObject s, String date) {
        for (JsonObject l : rows("logs")) {
            if (num(l, "settingId") == num(s, "id") && String.valueOf(date).equals(DeviceCloud.str(l, "date"))) return l;
        }
        return null;
    }

    private JsonObject logTemplate() {
        return db.has("logTemplate") ? db.getAsJsonObject("logTemplate").deepCopy() : new JsonObject();
    }

    /**
     * The entry of one logbook for one date, made when there is none yet from the seed's template
     * with the logbook's breed, linked controllers and the stage of its latest entry.
     */
    private JsonObject log(JsonObject s, String date) {
        JsonObject l = entry(s, date);
        if (l != null) return l;
        l = logTemplate();
        JsonObject last = null;
        for (JsonObject e : rows("logs")) if (num(e, "settingId") == num(s, "id")) last = e;
        l.addProperty("id", nextId());
        l.addProperty("settingId", num(s, "id"));
        l.addProperty("date", date);
        if (s.has("breedStrain")) l.add("breedStrain", s.get("breedStrain"));
        l.add("plantStagesId", last != null ? last.get("plantStagesId") : s.has("plantStagesId") ? s.get("plantStagesId") : l.get("plantStagesId"));
        arr("logs").add(l);
        return l;
    }

    /** An entry as the app reads it: with its logbook's name and controllers, its cycle day and stage. */
    private JsonObject logView(JsonObject l, JsonObject s) {
        JsonObject v = l.deepCopy();
        v.add("logName", s.get("logName"));
        for (String k : new String[]{"hydroxMac", "aquaxMac"}) v.addProperty(k, s.has(k) ? DeviceCloud.str(s, k) : "");
        if (!l.has("cycleDay")) v.addProperty("cycleDay", cycleDay(s, DeviceCloud.str(l, "date")));
        stageOf(v, l);
        // An entry in the last stage closes the logbook.
        JsonArray stages = db.getAsJsonArray("plantStages");
        v.addProperty("isClose", num(v, "plantStagesId") == num(stages.get(stages.size() - 1).getAsJsonObject(), "id") ? 1 : 0);
        return v;
    }

    /** Adds plantStagesName and plantStagesColor of the stage the row names (or its logbook's latest entry). */
    private void stageOf(JsonObject v, JsonObject row) {
        String id = DeviceCloud.str(row, "plantStagesId");
        if (row.has("logName")) {
            for (JsonObject l : rows("logs")) if (num(l, "settingId") == num(row, "id")) id = DeviceCloud.str(l, "plantStagesId");
        }
        if (id == null || !db.has("plantStages")) return;
        for (JsonElement e : db.getAsJsonArray("plantStages")) {
            JsonObject st = e.getAsJsonObject();
            if (id.equals(DeviceCloud.str(st, "id"))) {
                v.addProperty("plantStagesId", num(st, "id"));
                v.add("plantStagesName", st.get("plantStagesName"));
                v.add("plantStagesColor", st.get("plantStagesColor"));
            }
        }
    }

    private int cycleDay(JsonObject s) {
        return cycleDay(s, today());
    }

    /** The logbook's cycle day on a date: its cycle day on its start date, plus the days since. */
    private int cycleDay(JsonObject s, String date) {
        long start = s.has("cycleDay") ? num(s, "cycleDay") : 1;
        return (int) Math.max(1, start) + daysBetween(DeviceCloud.str(s, "startDate"), date);
    }

    private static int daysBetween(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return (int) Math.max(0, (f.parse(to).getTime() - f.parse(from).getTime()) / 86_400_000L);
        } catch (Exception e) {
            return 0;
        }
    }

    // ---- system design (support) ----

    /** Answers are a JSON string holding JSON, which the app unwraps. */
    private String system(String methods, String user, JsonObject b) {
        JsonObject sys = db.has("system") ? db.getAsJsonObject("system") : new JsonObject();
        JsonElement out;
        switch (String.valueOf(methods)) {
            case "5":
                out = sys.has("questions") ? sys.get("questions") : new JsonArray();
                break;
            case "6":
                out = sys.has("answers") ? sys.get("answers") : new JsonArray();
                break;
            case "7":
                // A system request (title and the chosen link/value pairs) is kept; the app shows the answer text.
                if (!db.has("requests")) db.add("requests", new JsonArray());
                db.getAsJsonArray("requests").add(withUser(b, user));
                return new JsonPrimitive("Your request has been sent").toString();
            default:
                return CloudServer.error("UnknownMethod", "no method " + methods);
        }
        return new JsonPrimitive(out.toString()).toString();
    }

    // ---- helpers ----

    private JsonObject profile(String user) {
        JsonObject profiles = db.getAsJsonObject("profiles");
        if (!profiles.has(user)) {
            JsonObject p = new JsonObject();
            p.addProperty("user_id", user);
            p.addProperty("nickname", user.contains("@") ? user.substring(0, user.indexOf('@')) : user);
            p.addProperty("photo", "");
            p.addProperty("bio", "");
            p.addProperty("website", "");
            p.addProperty("experience", "");
            profiles.add(user, p);
        }
        return profiles.getAsJsonObject(user);
    }

    private List<String> users() {
        List<String> list = new ArrayList<>(db.getAsJsonObject("profiles").keySet());
        for (JsonObject post : rows("posts")) {
            String u = DeviceCloud.str(post, "user_id");
            if (u != null && !list.contains(u)) list.add(u);
        }
        return list;
    }

    private boolean hidden(String user, JsonObject post) {
        for (JsonObject h : rows("hidden")) {
            if (user.equals(DeviceCloud.str(h, "user_id")) && num(h, "post_id") == num(post, "id")) return true;
        }
        return false;
    }

    private JsonArray arr(String table) {
        return db.getAsJsonArray(table);
    }

    /** A snapshot of a table's rows (the rows themselves, so changes to them stay). */
    private List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        if (db.has(table)) for (JsonElement e : db.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject byId(String table, long id) {
        for (JsonObject r : rows(table)) if (num(r, "id") == id) return r;
        return null;
    }

    private JsonObject find(String table, String k1, String v1, String k2, String v2) {
        for (JsonObject r : rows(table)) {
            if (v1 != null && v1.equals(DeviceCloud.str(r, k1)) && (k2 == null || (v2 != null && v2.equals(DeviceCloud.str(r, k2))))) return r;
        }
        return null;
    }

    private static long num(JsonObject o, String k) {
        String s = DeviceCloud.str(o, k);
        try {
            return s == null ? -1 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean bool(JsonObject o, String k) {
        return "true".equals(DeviceCloud.str(o, k));
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    private static JsonArray page(JsonArray all, JsonObject p) {
        int page = (int) Math.max(1, num(p, "page"));
        int limit = p.has("limit") ? (int) num(p, "limit") : all.size();
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject withUser(JsonObject p, String user) {
        JsonObject r = p.deepCopy();
        r.addProperty("user_id", user);
        r.addProperty("created_time", now());
        return r;
    }

    /** The request less the fields that only address the call. */
    private static JsonObject strip(JsonObject b) {
        JsonObject s = b.deepCopy();
        for (String k : new String[]{"function", "source", "userId"}) s.remove(k);
        return s;
    }

    private int nextId() {
        int id = db.get("nextId").getAsInt();
        db.addProperty("nextId", id + 1);
        return id;
    }

    private static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", msg);
        return o;
    }

    private static String fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        return o.toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static String dayBefore(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private void save() throws IOException {
        if (store == null) return;
        Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
        Files.write(store.toPath(), gson.toJson(db).getBytes(StandardCharsets.UTF_8));
    }
}

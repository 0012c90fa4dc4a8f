"""Stand-in for the label channel API (com.cj.android.cronos.labelchannel). The module names no
host or paths (each caller's onGetDataAsyncTaskRequestUrl gives the URL), so the tests use the
placeholder host labelchannel.example and these paths; paging by pg_num (1-based page) and
pg_size, as the envelope's info names them:

  GET  /labels                          labels and channels (CNLabelChannelDataParser)
  GET  /channels/{lbl_code}             channel home with update_feeds_list (CNLabelChannelInfoDataParser)
  GET  /channels/{lbl_code}/notices     {"master": notices, "hot_feeds": hot feeds} (CNChannelsNoticeDataParser)
  GET  /notices?lbl_code                notices (CNNoticeDataParser)
  GET  /feeds?lbl_code                  every content of a label, newest first (CNFeedDataParser)
  GET  /news|/photos|/videos|/concerts?lbl_code   contents of type T/L, P, V, C
  GET  /artists?lbl_code, /artists/{art_id}       (CNArtistDataParser / CNArtistInfoDataParser; unknown id: 404)
  GET  /comments?cnt_id|news_id         (CNCommentDataParser)
  GET  /enews, /enews/{news_id}         (CNENewsDataParser; one news carries etc.reply_cnt = its comments)
  POST /login  user_id, passwd (form)   (CNLoginDataParser; wrong pair: result_code "E0101")
  GET  /search?q                        {artist_list, video_list, feeds_list, photo_list, concert_list}
  POST /upload multipart lbl_code, title, content, photo (file): a new photo content, returned as a feed
  GET  /contents/{cnt_id}/hit           counts a view (CNSlientDataAsyncTask): hit_cnt + 1

Envelope {"result_code":"0000","result_message","result_data":{"info":{pg_size,total_pg_num,
total_cnt,pg_num},"etc":{},"content":[...]}}. Data: stubs/data/labelchannel/*.json. State
(core.state("labelchannel")): "hits" {cnt_id: views added}, "uploads" [contents added].
"""

import datetime

import stand_in as core
from hosts import _multipart

HOSTS = ["labelchannel.example"]
AREA = "labelchannel"
UPLOAD_BASE = datetime.datetime(2014, 1, 1)      # reg_date of the first upload, one minute apart
TYPES = {"/news": ("T", "L"), "/photos": ("P",), "/videos": ("V",), "/concerts": ("C",)}


def envelope(content, req=None, etc=None, code="0000", message="", paged=True):
    info = {}
    if paged and req is not None:
        size = req.int_arg("pg_size", 20)
        size = size if size > 0 else 20
        num = max(req.int_arg("pg_num", 1), 1)
        total = len(content)
        content = content[(num - 1) * size:num * size]
        info = {"pg_size": size, "pg_num": num, "total_cnt": total, "total_pg_num": (total + size - 1) // size}
    return core.json_response({"result_code": code, "result_message": message,
                               "result_data": {"info": info, "etc": etc or {}, "content": content}})


def contents():
    """Data contents plus uploads, views counted in, newest first."""
    with core.LOCK:
        st = core.state(AREA)
        items = core.data(AREA, "contents") + [dict(u) for u in st.get("uploads", [])]
        hits = st.get("hits", {})
    for item in items:
        item["hit_cnt"] = item.get("hit_cnt", 0) + hits.get(item["cnt_id"], 0)
    return sorted(items, key=lambda i: i["reg_date"], reverse=True)


def of_label(items, req, key="lbl_code"):
    code = req.arg("lbl_code")
    return [i for i in items if not code or i.get(key) == code]


def matches(text, q):
    return q.lower() in (text or "").lower()


def artist_info(a):
    return {"artist_id": a["art_id"], "artist_type": a["artist_type"], "artist_nm": a["art_name"],
            "pho_url": a["pho_url"], "gender": a["gender"], "genre_nm": a["genre_nm"],
            "country_nm": a["country_nm"], "artist_gender": a["artist_gender"],
            "active_period_str": a["active_period_str"], "debut_ymd": a["debut_ymd"],
            "debut_song_nm": a["debut_song_nm"], "debut_album_nm": a["debut_album_nm"],
            "artist_birth_ymd": a["artist_birth_ymd"], "artist_member": a["artist_member"]}


def upload(req):
    parts = _multipart.parts(req)
    fields = dict((k, v["value"]) for k, v in parts.items() if v["value"] is not None)
    photo = parts.get("photo")
    if not fields.get("lbl_code") or not fields.get("title") or photo is None or not photo["data"]:
        return envelope([], code="E0201", message="lbl_code, title and photo are required", paged=False)
    with core.LOCK:
        uploads = core.state(AREA).setdefault("uploads", [])
        cnt_id = "U%d" % (len(uploads) + 1)
        url = "http://img.live.example/lc/%s/%s" % (cnt_id, photo["filename"])
        date = (UPLOAD_BASE + datetime.timedelta(minutes=len(uploads))).strftime("%Y-%m-%d %H:%M:%S")
        item = {"lbl_code": fields["lbl_code"], "cnt_id": cnt_id, "cnt_type": "P", "cont_gb": "P",
                "title": fields["title"], "content": fields.get("content", ""), "hit_cnt": 0, "reply_cnt": 0,
                "client_gb": "A", "reg_date": date, "edit_date": date,
                "pho_id": "PH" + cnt_id, "pho_url": url, "photo_img_url": url, "hot_flg": "N",
                "file_size": len(photo["data"])}
        uploads.append(item)
    return envelope([item], paged=False)


def handle(req):
    path = req.path.rstrip("/") or "/"
    if req.method == "POST" and path == "/login":
        form = req.form()
        for u in core.data(AREA, "users"):
            if u["user_id"] == form.get("user_id") and u["passwd"] == form.get("passwd"):
                u.pop("passwd")
                return envelope([u], paged=False)
        return envelope([], code="E0101", message="user id or password is wrong", paged=False)
    if req.method == "POST" and path == "/upload":
        return upload(req)
    if req.method != "GET":
        return None
    if path == "/labels":
        return envelope(core.data(AREA, "labels"), req)
    if path == "/notices":
        return envelope(of_label(core.data(AREA, "notices"), req), req)
    if path == "/feeds":
        return envelope(of_label(contents(), req), req)
    if path in TYPES:
        return envelope([i for i in of_label(contents(), req) if i["cnt_type"] in TYPES[path]], req)
    if path == "/artists":
        return envelope(of_label(core.data(AREA, "artists"), req), req)
    if path == "/comments":
        items = core.data(AREA, "comments")
        for key in ("cnt_id", "news_id"):
            if req.arg(key):
                items = [c for c in items if c[key] == req.arg(key)]
        return envelope(items, req)
    if path == "/enews":
        return envelope(core.data(AREA, "enews"), req)
    if path == "/search":
        q = req.arg("q", "")
        items = contents()
        lists = {"artist_list": [a for a in core.data(AREA, "artists") if matches(a["art_name"], q)],
                 "video_list": [i for i in items if i["cnt_type"] == "V" and matches(i["title"], q)],
                 "feeds_list": [i for i in items if i["cnt_type"] in ("T", "L") and matches(i["title"], q)],
                 "photo_list": [i for i in items if i["cnt_type"] == "P" and matches(i["title"], q)],
                 "concert_list": [i for i in items if i["cnt_type"] == "C" and matches(i["title"], q)]}
        etc = dict((k.replace("_list", "_totalcnt"), len(v)) for k, v in lists.items())
        return envelope([lists], etc=etc, paged=False)
    m = core.route("/channels/{lbl_code}", path) or core.route("/channels/{lbl_code}/notices", path)
    if m is not None:
        label = [l for l in core.data(AREA, "labels") if l["lbl_code"] == m["lbl_code"]]
        if not label:
            return envelope([], code="E0301", message="no channel " + m["lbl_code"], paged=False)
        feeds = [i for i in contents() if i["lbl_code"] == m["lbl_code"]]
        notices = [n for n in core.data(AREA, "notices") if n["lbl_code"] == m["lbl_code"]]
        if path.endswith("/notices"):
            return envelope([{"master": notices, "hot_feeds": [f for f in feeds if f["hot_flg"] == "Y"]}], paged=False)
        l = label[0]
        home = {"cnt_id": "H" + l["lbl_code"], "cont_gb": "H", "link_cnt_id": feeds[0]["cnt_id"] if feeds else "",
                "title": l["title"], "title_url": l["title_url"], "pho_id": l["pho_id"], "pho_url": l["photo_url"],
                "not_cnt": len(notices), "update_feeds_list": feeds[:5]}
        return envelope([home], paged=False)
    m = core.route("/artists/{art_id}", path)
    if m is not None:
        found = [a for a in core.data(AREA, "artists") if a["art_id"] == m["art_id"]]
        if not found:
            return core.error(404, "no artist " + m["art_id"])
        return envelope([artist_info(found[0])], paged=False)
    m = core.route("/enews/{news_id}", path)
    if m is not None:
        found = [n for n in core.data(AREA, "enews") if n["news_id"] == m["news_id"]]
        if not found:
            return core.error(404, "no news " + m["news_id"])
        replies = [c for c in core.data(AREA, "comments") if c["news_id"] == m["news_id"]]
        return envelope(found, etc={"reply_cnt": len(replies)}, paged=False)
    m = core.route("/contents/{cnt_id}/hit", path)
    if m is not None:
        with core.LOCK:
            hits = core.state(AREA).setdefault("hits", {})
            hits[m["cnt_id"]] = hits.get(m["cnt_id"], 0) + 1
        return envelope([], paged=False)
    return None

"""Stand-in for the hosts of the library module cronos.mnetglobal (CNMnetGlobalApiSet): API
http://api.globalmusic.example (dev http://dev.api.globalmusic.example), join page
https://member.globalmusic.example/member/join (dev https://dev.member.globalmusic.example).

Envelope {"result":"Y","result_message":"success","result_data":{"info":{pg_size,pg_num,total_cnt,
total_pg_num},"content":[...]}}; a failure is {"result":"N","result_message":"..."}. Lists page by
pg_size/pg_num; search_word matches names and titles; artist_id, album_id, program_id, mv_type_cd ...
select as CNMnetGlobalApiSetEx sends them. The lang parameter is accepted and not used.

  /api/member/login?email&password     password is CNMnetGlobalAES hex; Python's standard library has
                                       no AES, so it is compared with the pre-encrypted value in
                                       members.json (made once with the module's class); a session
                                       per email (state "mnetglobal"/"sessions")
  /api/member/logout?email             ends that session ("N" when none)
  /api/artist/{main,list,detail,relative,photo}, /api/clip/{list,detail}, /api/streaming/url
  (serverurl/fileurl pre-encrypted in clips.json), /api/music/{song,album,album/detail},
  /api/news/{list,detail}, /api/topchart/list (chart_year/month/week, else the newest week),
  /api/program/{list,detail,clip}, /api/concert/list, /api/notice/list, /api/search/all

Data: stubs/data/mnetglobal/{artists,clips,songs,albums,news,photos,chart,programs,concerts,notices,
members}.json.
"""

import stand_in as core

HOSTS = ["api.globalmusic.example", "dev.api.globalmusic.example",
         "member.globalmusic.example", "dev.member.globalmusic.example"]

CLIP_KEYS = ("mv_id", "mv_type", "mv_type_cd", "mv_title", "mv_prent_id", "mv_parent_title", "mv_intro",
             "mv_yn", "release_ymd", "view_cnt", "running_time", "img_id", "artist_id")


def _d(name):
    return core.data("mnetglobal", name)


def _ok(content, req=None, info=None):
    """content paged by pg_size/pg_num when req is given; info extra keys added."""
    inf = {}
    if req is not None:
        size = req.int_arg("pg_size", 10) or 10
        num = max(req.int_arg("pg_num", 1), 1)
        inf = {"pg_size": size, "pg_num": num, "total_cnt": len(content),
               "total_pg_num": (len(content) + size - 1) // size}
        content = content[(num - 1) * size:num * size]
    inf.update(info or {})
    return core.json_response({"result": "Y", "result_message": "success",
                               "result_data": {"info": inf, "content": content}})


def _fail(message):
    return core.json_response({"result": "N", "result_message": message})


def _match(req, *values):
    word = req.arg("search_word", "").lower()
    return not word or any(word in (v or "").lower() for v in values)


def _sel(req, item, *keys):
    """True when each of keys given in the request equals the item's value."""
    return all(req.arg(k) in (None, "", item.get(k)) for k in keys)


def _one(items, key, value, what):
    found = [i for i in items if i.get(key) == value]
    return _ok(found) if found else _fail("no such %s: %s" % (what, value))


def _names():
    return dict((a["artist_id"], a["artist_nm"]) for a in _d("artists"))


def _artist(a):
    return dict((k, a[k]) for k in ("artist_id", "artist_nm", "artist_gender", "artist_type", "artist_intro"))


def _clip(c):
    return dict((k, c[k]) for k in CLIP_KEYS)


def _photos():
    names = _names()
    return [dict(p, artist_nm=names.get(p["artist_id"], "")) for p in _d("photos")]


def _artists(req, path):
    artists = _d("artists")
    if path == "/api/artist/detail":
        names = _names()
        for a in artists:
            a["artist_members"] = [{"artist_id": m, "artist_nm": names[m]} for m in a.pop("members")]
            del a["relative"]
        return _one(artists, "artist_id", req.arg("artist_id"), "artist")
    if path == "/api/artist/relative":
        ids = []
        if req.arg("artist_id"):
            ids = next((a["relative"] for a in artists if a["artist_id"] == req.arg("artist_id")), [])
        for key, items, id_key in (("mv_id", _d("clips"), "mv_id"), ("clip_id", _d("clips"), "mv_id"),
                                   ("news_id", _d("news"), "news_id")):
            ids += [i["artist_id"] for i in items if req.arg(key) and i[id_key] == req.arg(key)]
        return _ok([_artist(a) for a in artists if a["artist_id"] in ids], req)
    if path == "/api/artist/photo":
        return _ok([p for p in _photos() if _sel(req, p, "artist_id") and _match(req, p["artist_nm"])], req)
    artists = [a for a in artists if _match(req, a["artist_nm"])]
    if path == "/api/artist/list":
        return _ok([_artist(a) for a in artists], req)
    out = []                                    # main: each artist with its newest news and music video
    for a in artists:
        item = _artist(a)
        news = sorted([n for n in _d("news") if n["artist_id"] == a["artist_id"]], key=lambda n: n["write_dt"])
        if news:
            item.update(news_title=news[-1]["news_title"], news_id=news[-1]["news_id"],
                        news_img_url=news[-1]["img_url"], write_dt=news[-1]["write_dt"])
        mvs = sorted([c for c in _d("clips") if c["artist_id"] == a["artist_id"]], key=lambda c: c["release_ymd"])
        if mvs:
            c = mvs[-1]
            item.update(mv_type_cd=c["mv_type_cd"], mv_id=c["mv_id"], mv_title=c["mv_title"],
                        realease_ymd=c["release_ymd"], view_cnt=c["view_cnt"], running_time=c["running_time"],
                        mv_img_id=c["img_id"], mv_yn=c["mv_yn"], mv_parent_title=c["mv_parent_title"])
        out.append(item)
    return _ok(out, req)


def _clips(req, path):
    clips = _d("clips")
    if path == "/api/clip/detail":
        found = [_clip(c) for c in clips if c["mv_id"] == req.arg("mv_id") and c["mv_type_cd"] == req.arg("mv_type_cd")]
        return _ok(found) if found else _fail("no such clip")
    if path == "/api/streaming/url":
        found = [c["stream"] for c in clips if c["mv_id"] == req.arg("mv_id")
                 and c["mv_type_cd"] == req.arg("mv_type_cd") and "stream" in c]
        return _ok([{"serverurl": s["serverurl"], "fileurl": s["fileurl"]} for s in found]) if found \
            else _fail("no stream for this clip")
    if path == "/api/program/clip":
        sel = [c for c in clips if c["program_id"] and _sel(req, c, "artist_id", "program_id", "mv_type_cd")
               and c["mv_type_cd"] != req.arg("not_mv_type_cd")]
    else:
        rel_id, rel_cd = req.arg("relative_mv_type_id"), req.arg("relative_mv_type_cd")
        rel = next((c for c in clips if c["mv_id"] == rel_id and rel_cd in (None, c["mv_type_cd"])), None)
        sel = [c for c in clips if _sel(req, c, "artist_id", "mv_type_cd")
               and (not rel_id or (rel and c["artist_id"] == rel["artist_id"] and c["mv_id"] != rel_id))]
    sel = sorted(sel, key=lambda c: c["release_ymd"], reverse=True)
    return _ok([_clip(c) for c in sel if _match(req, c["mv_title"])], req)


def _chart(req):
    weeks = _d("chart")
    want = [req.arg(k) for k in ("chart_year", "chart_month", "chart_week")]
    week = next((w for w in weeks if all(v in (None, "", w[k]) for v, k in
                                         zip(want, ("chart_year", "chart_month", "chart_week")))), None)
    if week is None:
        return _fail("no chart for this week")
    songs = dict((s["song_id"], s) for s in _d("songs"))
    out = []
    for r in week["ranks"]:
        s = songs[r["song_id"]]
        out.append(dict(r, song_nm=s["song_nm"], artist_nm=s["artist_nm"], album_id=s["album_id"],
                        album_nm=s["album_nm"], mv_id=s["mv_id"], mv_type="MV" if s["mv_yn"] == "Y" else "",
                        mv_type_cd=s["mv_type_cd"], mv_yn=s["mv_yn"], running_time=s["running_time"],
                        chart_year=week["chart_year"], chart_month=week["chart_month"], chart_week=week["chart_week"]))
    return _ok(out, req, dict((k, week[k]) for k in ("chart_year", "chart_month", "chart_week")))


def _member(req, path):
    email = req.arg("email", "")
    with core.LOCK:
        sessions = core.state("mnetglobal").setdefault("sessions", [])
        if path == "/api/member/login":
            if not any(m["email"] == email and m["password"] == req.arg("password") for m in _d("members")):
                return _fail("Invalid email or password.")
            if email not in sessions:
                sessions.append(email)
            return _ok([{"email": email}])
        if email not in sessions:
            return _fail("Not signed in.")
        sessions.remove(email)
        return _ok([])


def _search(req):
    lists = {
        "artist_list": [_artist(a) for a in _d("artists") if _match(req, a["artist_nm"])],
        "video_list": [_clip(c) for c in _d("clips") if _match(req, c["mv_title"])],
        "news_list": [n for n in _d("news") if _match(req, n["news_title"])],
        "photo_list": [p for p in _photos() if _match(req, p["artist_nm"])],
        "song_list": [s for s in _d("songs") if _match(req, s["song_nm"])],
        "album_list": [a for a in _d("albums") if _match(req, a["album_nm"])],
    }
    size = req.int_arg("pg_size", 10) or 10
    num = max(req.int_arg("pg_num", 1), 1)
    longest = max(len(v) for v in lists.values())
    info = {"pg_size": size, "pg_num": num, "total_cnt": sum(len(v) for v in lists.values()),
            "total_pg_num": (longest + size - 1) // size}
    return _ok([dict((k, v[(num - 1) * size:num * size]) for k, v in lists.items())], None, info)


def handle(req):
    path = req.path.rstrip("/")
    if "member.globalmusic" in req.host:
        return core.html("<html><body><h1>Join</h1><form>Email <input name=email></form></body></html>") \
            if path == "/member/join" else None
    if path.startswith("/api/member/"):
        return _member(req, path) if path in ("/api/member/login", "/api/member/logout") else None
    if path.startswith("/api/artist/"):
        return _artists(req, path)
    if path in ("/api/clip/list", "/api/clip/detail", "/api/streaming/url", "/api/program/clip"):
        return _clips(req, path)
    if path == "/api/music/song":
        return _ok([s for s in _d("songs") if _sel(req, s, "artist_id", "album_id") and _match(req, s["song_nm"])], req)
    if path == "/api/music/album":
        return _ok([a for a in _d("albums") if _sel(req, a, "artist_id") and _match(req, a["album_nm"])], req)
    if path == "/api/music/album/detail":
        names = _names()
        albums = [dict(a, artists=[{"artist_id": i, "artist_nm": names[i]} for i in a["artists"]]) for a in _d("albums")]
        return _one(albums, "album_id", req.arg("album_id"), "album")
    if path == "/api/news/list":
        news = sorted(_d("news"), key=lambda n: n["write_dt"], reverse=True)
        news = [n for n in news if _sel(req, n, "artist_id") and _match(req, n["news_title"])]
        if req.arg("news_content_yn") != "Y":
            for n in news:
                del n["news_content"]
        return _ok(news, req)
    if path == "/api/news/detail":
        return _one(_d("news"), "news_id", req.arg("news_id"), "news")
    if path == "/api/topchart/list":
        return _chart(req)
    if path == "/api/program/list":
        progs = [p for p in _d("programs") if (req.arg("on_air_flg") != "Y" or p["on_air_flg"] == "Y")
                 and _match(req, p["program_title"])]
        return _ok(progs, req)
    if path == "/api/program/detail":
        return _one(_d("programs"), "program_id", req.arg("program_id"), "program")
    if path == "/api/concert/list":
        return _ok([c for c in _d("concerts") if _sel(req, c, "concert_no")], req)
    if path == "/api/notice/list":
        return _ok(_d("notices"), req)
    if path == "/api/search/all":
        return _search(req)
    return None

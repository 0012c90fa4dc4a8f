"""Stand-in for the Musai API host of the app (CNBaseApiSet: https://if.live.example live,
https://dev.live.example dev): the start path's answers.

  GET /musai/app                  app info for SplashActivity (CNAppInfoDataParser)
  GET /musai/app/version          {"version"} (SettingAboutActivity)
  GET /musai/app/more             more apps, dataType "app", spos/limit
  GET /musai/main/all             all artists, dataType "artist", spos/limit/imageSize
  GET /musai/main/trackings       tracked artists (state "musai"/"tracking"), same paging
  GET /musai/mwaveapp/main        home: NEWS/VOD/PHOTO sized by newsSize/vodSize/photoSize,
                                  news in the language enewsLang asks for (EN/JP/CN/TW/KO)
Control: POST https://stand-in.example/control/app?version=2.0.0&updateForce=Y

Data: stubs/data/musai/{app,artists,tracking,news,videos,photos}.json. State (core.state("musai")):
"app" {version, updateForce} and "tracking" [artist ids], defaults from the data files; other
musai modules may use artists(), tracked_ids() and artist_item() from here.
"""

import stand_in as core

HOSTS = ["if.live.example", "dev.live.example"]

# enewsLang values (SharedPrefManager "newsLanguage": EN, JP, CN, TW) and GM-Language codes
NEWS_LANGS = {"EN": "en", "JP": "ja", "JA": "ja", "CN": "zh_CN", "ZH_CN": "zh_CN", "TW": "zh_TW",
              "ZH_TW": "zh_TW", "KO": "ko", "KR": "ko"}
# the e-news mobile host of each language (MwaveNewsActivity)
NEWS_HOSTS = {"en": "m.news.example", "ko": "m.news.example", "ja": "jpm.news.example",
              "zh_CN": "cnm.news.example", "zh_TW": "twm.news.example"}


def _state():
    with core.LOCK:
        st = core.state("musai")
        if "app" not in st:
            st["app"] = core.data("musai", "app")["app"]
        if "tracking" not in st:
            st["tracking"] = core.data("musai", "tracking")
        return st


def artists():
    return core.data("musai", "artists")


def tracked_ids(req=None):
    """The signed-in member's tracked ids (musai_my.py keeps them), else the default list."""
    if req is not None:
        from hosts import musai_my
        ids = musai_my.tracked_ids(req)
        if ids is not None:
            return ids
    with core.LOCK:
        return list(_state()["tracking"])


def _image(url, size):
    return url + "?size=" + size if url and size else url


def artist_item(a, req, tracked=None, by_id=None):
    """One artist as CNAritstDataParser reads it. "name" is the Korean name when GM-Language is ko."""
    if tracked is None:
        tracked = tracked_ids(req)
    if by_id is None:
        by_id = dict((x["id"], x) for x in artists())
    ko = (req.header("GM-Language") or "").lower() == "ko"
    size = req.arg("imageSize")

    def name(x):
        return x["nameKo"] if ko else x["nameEng"]
    item = dict((k, a[k]) for k in ("id", "nameEng", "lastStreamDate", "hasNewStream", "debutDay",
                                     "birthDay", "debutAlbumId", "country", "description", "debutSongId",
                                     "gender", "activePeriod", "type", "homepage", "genre"))
    item["name"] = name(a)
    item["image"] = _image(a["image"], size)
    item["isTracking"] = "Y" if a["id"] in tracked else "N"
    item["similars"] = [{"id": s, "name": name(by_id[s]), "image": _image(by_id[s]["image"], req.arg("sImageSize", size))}
                        for s in a.get("similars", []) if s in by_id]
    return item


def _artist_list(req, only_tracked):
    all_artists = artists()
    by_id = dict((a["id"], a) for a in all_artists)
    tracked = tracked_ids(req)
    chosen = [a for a in all_artists if a["id"] in tracked] if only_tracked else all_artists
    items, total = core.page(chosen, req, "spos")
    return core.musai([artist_item(a, req, tracked, by_id) for a in items], total, "artist")


def _app_info():
    info = core.data("musai", "app")
    with core.LOCK:
        info["app"] = dict(_state()["app"])
    return info


def _news_lang(req):
    lang = (req.arg("enewsLang") or req.header("GM-Language") or "EN").upper()
    return NEWS_LANGS.get(lang, "en")


def _size(req, name, default):
    n = req.int_arg(name, default)
    return n if n >= 0 else default


def _mwave_main(req):
    lang = _news_lang(req)
    by_id = dict((a["id"], a) for a in artists())
    news = sorted(core.data("musai", "news")[lang], key=lambda n: -n["writeDate"])
    news = [{"NEWS_ID": n["id"], "NEWS_SUBJECT": n["title"], "NEWS_CONTENT": n["summary"],
             "NEWS_IMG": n["image"], "NEWS_CATEGORI": n["category"],
             "NEWS_URL": "http://%s/news/news_view.asp?kpopAppFlag=Y&news_id=%d" % (NEWS_HOSTS[lang], n["id"])}
            for n in news[:_size(req, "newsSize", 15)]]
    vods = sorted(core.data("musai", "videos"), key=lambda v: -v["createDate"])
    vods = [{"CLIP_ID": v["id"], "CLIP_TITLE": v["title"], "CLIP_INTRO": v["intro"],
             "RUNNING_TIME": v["runningTime"], "CREATE_DT": v["createDate"], "CLIP_IMG": v["image"],
             "CLIP_URL": "http://m.video-portal.example/mobileweb/mnettv/clip.m?clip_id=%d&isWebInApp=no" % v["id"]}
            for v in vods[:_size(req, "vodSize", 2)]]
    # the newest photo of each artist, newest first
    photos, seen = [], set()
    for p in sorted(core.data("musai", "photos"), key=lambda p: -p["createDate"]):
        if p["artistId"] not in seen and p["artistId"] in by_id:
            seen.add(p["artistId"])
            a = by_id[p["artistId"]]
            photos.append({"ARTIST_ID": int(a["id"]), "ARTIST_KNM": a["nameKo"], "ARTIST_ENM": a["nameEng"],
                           "ARTIST_GENDER": a["gender"], "ARTIST_TYPE_CD": a["type"], "ARTIST_IMG_URL": p["image"]})
    photos = photos[:_size(req, "photoSize", 6)]
    return core.musai({"NEWS": news, "VOD": vods, "PHOTO": photos}, len(news) + len(vods) + len(photos))


def handle(req):
    if req.method not in ("GET", "HEAD"):
        return None
    p = req.path.rstrip("/")
    if p == "/musai/app":
        return core.musai(_app_info())
    if p == "/musai/app/version":
        with core.LOCK:
            return core.musai({"version": _state()["app"]["version"]})
    if p == "/musai/app/more":
        items, total = core.page(core.data("musai", "app")["more"]["apps"], req, "spos")
        return core.musai(items, total, "app")
    if p == "/musai/main/all":
        return _artist_list(req, False)
    if p == "/musai/main/trackings":
        return _artist_list(req, True)
    if p == "/musai/mwaveapp/main":
        return _mwave_main(req)
    return None


def control_app(req):
    """POST /control/app?version=..&updateForce=Y|N: the app info /musai/app serves from now on."""
    values = dict(req.form())
    values.update(req.query)
    with core.LOCK:
        app = _state()["app"]
        for k in ("version", "updateForce"):
            if k in values:
                app[k] = values[k]
        return core.json_response({"app": dict(app)})


CONTROLS = {"app": control_app}

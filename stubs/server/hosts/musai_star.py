"""Stand-in for the Musai API's artist pages (CNApiSetEx, https://if.live.example live /
https://dev.live.example dev): the star/ screens of the app.

  GET /musai/artist/list                       all artists, dataType artist, sorted by shown name
  GET /musai/artist/{id}[/bio]                 one artist (imageSize, sImageSize for the similars)
  GET /musai/artist/{id}/streams               everything of the artist, newest first, dataType stream
  GET /musai/artist/{id}/mvs|episodes|clips    dataType mv|episode|clip        } order=recent|popular
  GET /musai/artist/{id}/news                  dataType news                   } (popular: most viewed)
  GET /musai/artist/{id}/photos                dataType photo                  }
  GET /musai/artist/{id}/albums                dataType album, newest release first
  GET /musai/artist/{id}/concerts              dataType concert, by concert date
  GET /musai/artist/{id}/twitters|facebooks    dataType twitter|facebook, newest first
  GET /musai/mv|episode|clip/{id}[/streaming]  one video; /streaming adds streamingURLs[0]{type,url,path}
  GET /musai/album/{id}, /musai/album/{id}/songs   one album; its songs in track order (dataType song)
  GET /musai/news/{id}, /musai/photo/{id}      one article, one photo
Every list pages by spos (1-based) / limit; info.totalCount is the size of the whole list. An
unknown artist or item answers resultCode E1001. Image URLs get "?size=<imageSize>" (images.py).
Names follow GM-Language ("ko": Korean names), as musai.py does.

Data: stubs/data/musai/{artists,videos,news,photos}.json (the clips, articles and photos the home
shows belong to their artists here too) and stubs/data/musai_star/{videos,news,photos,albums,songs,
concerts,sns}.json. musai_search.py and musai_comment.py build on _names, _videos, _news, _photos
and the _*_item functions here.
"""

import datetime

import stand_in as core
from hosts import musai

HOSTS = ["if.live.example", "dev.live.example"]

VIDEO_TYPES = {"mvs": "mv", "episodes": "episode", "clips": "clip"}
WEB = "http://www.live.example"


def _img(url, req):
    size = req.arg("imageSize")
    return url + "?size=" + size if url and size else url


def _lang(req):
    return musai.NEWS_LANGS.get((req.header("GM-Language") or "EN").upper(), "en")


def _names(req):
    ko = _lang(req) == "ko"
    return dict((a["id"], a["nameKo"] if ko else a["nameEng"]) for a in musai.artists())


def _artists(ids, names):
    return [{"id": i, "name": names[i]} for i in ids if i in names]


def _not_found(what):
    return core.musai(None, 0, code="E1001", message="no such " + what)


# ---------------------------------------------------------------- the items, from the data files

def _videos():
    own = core.data("musai_star", "videos")
    for v in core.data("musai", "videos"):          # the home's clips
        own.append({"id": str(v["id"]), "type": v["type"], "artists": [v["artistId"]], "title": v["title"],
                    "description": v["intro"], "image": v["image"], "runningTime": v["runningTime"],
                    "createDate": v["createDate"], "views": 0, "commentCount": 0,
                    "streaming": {"type": "mnet", "url": "http://stream.example/clip/%s.mp4" % v["id"],
                                  "path": "clip/%s.mp4" % v["id"]}})
    return own


def _news(req):
    own = core.data("musai_star", "news")
    for n in core.data("musai", "news")[_lang(req)]:  # the home's articles, in the asked language
        own.append({"id": str(n["id"]), "artistId": n["artistId"], "title": n["title"],
                    "content": "<p>%s</p>" % n["summary"], "image": n["image"], "writer": n["writer"],
                    "writerEmail": "", "writeDate": n["writeDate"], "views": 0, "commentCount": 0})
    return own


def _photos():
    return core.data("musai", "photos") + core.data("musai_star", "photos")


def _posts():
    return core.data("musai_star", "sns")


def _video_item(v, req, names, streaming=False):
    item = {"id": v["id"], "title": v["title"], "image": _img(v["image"], req), "genre": v.get("genre", ""),
            "description": v.get("description", ""), "releaseDay": v.get("releaseDay", ""),
            "runningTime": v.get("runningTime", ""), "broadcastDate": v.get("broadcastDate", ""),
            "allowDownload": "N", "modifyDate": v["createDate"], "songId": v.get("songId", ""),
            "country": v.get("country", ""), "allowStreaming": "Y", "createDate": v["createDate"],
            "hasSAMI": "N", "isLastEpisode": v.get("isLastEpisode", "N"), "programId": v.get("programId", ""),
            "commentCount": v.get("commentCount", 0), "viewCount": v.get("views", 0),
            "mobileWebURL": "%s/m/%s/%s" % (WEB, v["type"], v["id"]), "webURL": "%s/%s/%s" % (WEB, v["type"], v["id"]),
            "artists": _artists(v["artists"], names)}
    if streaming:
        s = v["streaming"]
        item["streamingURLs"] = [{"type": s["type"], "url": s["url"], "path": s["path"], "startTime": 0, "endTime": 0}]
    return item


def _news_item(n, req):
    return {"id": n["id"], "title": n["title"], "image": _img(n["image"], req), "writerEmail": n["writerEmail"],
            "writer": n["writer"], "commentCount": n.get("commentCount", 0), "content": n["content"],
            "mobileWebURL": "%s/m/news/%s" % (WEB, n["id"]), "webURL": "%s/news/%s" % (WEB, n["id"]),
            "contentUrl": None, "writeDate": n["writeDate"]}


def _photo_item(p, req, names):
    return {"id": p["id"], "title": p["title"], "image": _img(p["image"], req), "description": p["description"],
            "modifyDate": p["createDate"], "createDate": p["createDate"],
            "artist": {"id": p["artistId"], "name": names.get(p["artistId"], "")},
            "commentCount": p.get("commentCount", 0),
            "mobileWebURL": "%s/m/photo/%s" % (WEB, p["id"]), "webURL": "%s/photo/%s" % (WEB, p["id"])}


def _album_item(a, req, names):
    songs = [s for s in core.data("musai_star", "songs") if s["albumId"] == a["id"]]
    title = [s["name"] for s in songs if s["id"] == a["titleSongId"]]
    return {"id": a["id"], "name": a["name"], "image": _img(a["image"], req), "releaseDay": a["releaseDay"],
            "type": a["type"], "titleSongId": a["titleSongId"], "titleSong": title[0] if title else "",
            "songCount": str(len(songs)), "diskCount": a["diskCount"], "isMonopoly": a["isMonopoly"],
            "modifyDate": a["createDate"], "createDate": a["createDate"], "country": a["country"],
            "description": a["description"], "companyId": a["companyId"], "company": a["company"],
            "genre": a["genre"], "commentCount": a.get("commentCount", 0),
            "mobileWebURL": "%s/m/album/%s" % (WEB, a["id"]), "webURL": "%s/album/%s" % (WEB, a["id"]),
            "artists": _artists(a["artists"], names)}


def _song_item(s, names):
    return {"id": s["id"], "name": s["name"], "releaseDay": "", "runningTime": s["runningTime"],
            "artists": _artists(s["artists"], names)}


def _post_item(p, sns):
    return {"content": p["content"], "createDate": p["createDate"], "videoURL": p["videoURL"],
            "photoURL": p["photoURL"], "sns": sns}


def _ordered(items, req, date):
    """Newest first; order=popular: most viewed first (then newest)."""
    if req.arg("order") == "popular":
        return sorted(items, key=lambda x: (-x.get("views", 0), -x[date]))
    return sorted(items, key=lambda x: -x[date])


# ---------------------------------------------------------------- answers

def _page(items, req, data_type):
    chosen, total = core.page(items, req, "spos")
    return core.musai(chosen, total, data_type)


def _artist_list(req):
    names = _names(req)
    tracked = musai.tracked_ids(req)
    by_id = dict((a["id"], a) for a in musai.artists())
    ordered = sorted(by_id.values(), key=lambda a: names[a["id"]].upper())
    items, total = core.page(ordered, req, "spos")
    return core.musai([musai.artist_item(a, req, tracked, by_id) for a in items], total, "artist")


def _stream(aid, req, names):
    """Every item of the artist as CNStreamDataParser reads it, newest first."""
    out = []
    for v in _videos():
        if aid in v["artists"]:
            out.append({"id": v["id"], "dataType": v["type"], "title": v["title"], "image": v["image"],
                        "commentCount": v.get("commentCount", 0), "createDate": v["createDate"],
                        "content": v.get("description", ""), "runningTime": v.get("runningTime", "")})
    for a in core.data("musai_star", "albums"):
        if aid in a["artists"]:
            out.append({"id": a["id"], "dataType": "album", "title": a["name"], "image": a["image"],
                        "commentCount": a.get("commentCount", 0), "createDate": a["createDate"],
                        "content": ", ".join(names[i] for i in a["artists"] if i in names)})
    for n in _news(req):
        if n["artistId"] == aid:
            out.append({"id": n["id"], "dataType": "news", "title": n["title"], "image": n["image"],
                        "commentCount": n.get("commentCount", 0), "createDate": n["writeDate"], "content": n["content"]})
    for p in _photos():
        if p["artistId"] == aid:
            out.append({"id": p["id"], "dataType": "photo", "title": p["title"], "image": p["image"],
                        "commentCount": p.get("commentCount", 0), "createDate": p["createDate"],
                        "content": p["description"]})
    for p in _posts()["posts"]:
        if p["artistId"] == aid:
            out.append({"id": p["id"], "dataType": p["sns"], "title": "", "image": p["photoURL"] or None,
                        "commentCount": 0, "createDate": p["createDate"], "content": p["content"]})
    out.sort(key=lambda x: -x["createDate"])
    for x in out:
        x["modifyDate"] = x["createDate"]
        x["image"] = _img(x["image"], req)
    return _page(out, req, "stream")


ARTIST_PATHS = ("", "bio", "streams", "mvs", "episodes", "clips", "news", "photos", "albums", "concerts",
                "twitters", "facebooks")


def _artist_path(aid, what, req):
    names = _names(req)
    if what not in ARTIST_PATHS:
        return None
    if aid not in names:
        return _not_found("artist " + aid)
    if what in ("", "bio"):
        return core.musai(musai.artist_item([a for a in musai.artists() if a["id"] == aid][0], req), 1, "artist")
    if what == "streams":
        return _stream(aid, req, names)
    if what in VIDEO_TYPES:
        kind = VIDEO_TYPES[what]
        items = [v for v in _videos() if v["type"] == kind and aid in v["artists"]]
        return _page([_video_item(v, req, names) for v in _ordered(items, req, "createDate")], req, kind)
    if what == "news":
        items = [n for n in _news(req) if n["artistId"] == aid]
        return _page([_news_item(n, req) for n in _ordered(items, req, "writeDate")], req, "news")
    if what == "photos":
        items = [p for p in _photos() if p["artistId"] == aid]
        return _page([_photo_item(p, req, names) for p in _ordered(items, req, "createDate")], req, "photo")
    if what == "albums":
        items = sorted([a for a in core.data("musai_star", "albums") if aid in a["artists"]],
                       key=lambda a: a["releaseDay"], reverse=True)
        return _page([_album_item(a, req, names) for a in items], req, "album")
    if what == "concerts":
        items = [c for c in core.data("musai_star", "concerts") if c["artistId"] == aid]
        items.sort(key=lambda c: datetime.datetime.strptime(c["concertDate"], "%b. %d. %Y"))
        for c in items:
            c["image"] = _img(c["image"], req)
        return _page(items, req, "concert")
    if what in ("twitters", "facebooks"):
        sns = what[:-1]
        posts = _posts()
        account = posts["accounts"].get(aid, {}).get(sns)
        items = sorted([p for p in posts["posts"] if p["artistId"] == aid and p["sns"] == sns],
                       key=lambda p: -p["createDate"])
        return _page([_post_item(p, account) for p in items], req, sns)
    return None


def _item_path(kind, iid, rest, req):
    names = _names(req)
    if kind in ("mv", "episode", "clip"):
        found = [v for v in _videos() if v["type"] == kind and v["id"] == iid]
        if rest not in ("", "streaming"):
            return None
        return core.musai(_video_item(found[0], req, names, rest == "streaming"), 1, kind) if found else _not_found(kind + " " + iid)
    if kind == "album":
        found = [a for a in core.data("musai_star", "albums") if a["id"] == iid]
        if rest not in ("", "songs"):
            return None
        if not found:
            return _not_found("album " + iid)
        if rest == "":
            return core.musai(_album_item(found[0], req, names), 1, "album")
        songs = sorted([s for s in core.data("musai_star", "songs") if s["albumId"] == iid], key=lambda s: s["track"])
        return _page([_song_item(s, names) for s in songs], req, "song")
    if rest != "":
        return None
    if kind == "news":
        found = [n for n in _news(req) if n["id"] == iid]
        return core.musai(_news_item(found[0], req), 1, "news") if found else _not_found("news " + iid)
    if kind == "photo":
        found = [p for p in _photos() if p["id"] == iid]
        return core.musai(_photo_item(found[0], req, names), 1, "photo") if found else _not_found("photo " + iid)
    return None


def handle(req):
    if req.method not in ("GET", "HEAD"):
        return None
    p = req.path.rstrip("/")
    if p == "/musai/artist/list":
        return _artist_list(req)
    parts = p.split("/")[2:]                           # "", "musai", then the rest
    if len(parts) in (2, 3) and parts[0] == "artist":
        return _artist_path(parts[1], parts[2] if len(parts) == 3 else "", req)
    if len(parts) in (2, 3) and parts[0] in ("mv", "episode", "clip", "album", "news", "photo"):
        return _item_path(parts[0], parts[1], parts[2] if len(parts) == 3 else "", req)
    return None

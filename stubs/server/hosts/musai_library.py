"""Stand-in for the Musai API calls of the library (global/mnet/star/CNApiSetEx) that the app's screens
never make, for client apps of the library (same hosts as musai.py):

  GET /musai/artist/{id}/similars?spos&limit&imageSize             dataType "artist": the artist's
                                                                    similars (artists.json of musai)
  GET /musai/artist/{id}/search/{mv|episode|clip|album|news}?spos&limit&imageSize&q
                                                                    that artist's items of the kind
                                                                    whose title (album: name) holds
                                                                    every word of q, newest first
  GET /musai/version                                                {"version"} of the API

Data: stubs/data/musai_library/contents.json (items by kind, "artists" = artist ids of musai's
artists.json) and version.json. An unknown artist id answers resultCode EGE03.
"""

import stand_in as core
from hosts import musai

HOSTS = ["if.live.example", "dev.live.example"]

KINDS = ("mv", "episode", "clip", "album", "news")
WEB = "http://www.live.example"


def _image(kind, item_id, req):
    url = "http://img.live.example/%s/%s.png" % (kind, item_id)
    size = req.arg("imageSize")
    return url + "?size=" + size if size else url


def _artists(ids, by_id, req):
    ko = (req.header("GM-Language") or "").lower() == "ko"
    return [{"id": i, "name": by_id[i]["nameKo"] if ko else by_id[i]["nameEng"]} for i in ids if i in by_id]


def _video(kind, v, by_id, req):
    s = v["streaming"]
    return {"id": v["id"], "title": v["title"], "image": _image(kind, v["id"], req), "genre": v.get("genre", ""),
            "description": v.get("description", ""), "releaseDay": v.get("releaseDay", ""),
            "runningTime": v["runningTime"], "broadcastDate": v.get("broadcastDate", ""), "allowDownload": "N",
            "modifyDate": v["createDate"], "songId": "", "country": "KR", "allowStreaming": "Y",
            "createDate": v["createDate"], "hasSAMI": "N", "isLastEpisode": v.get("isLastEpisode", "N"),
            "programId": v.get("programId", ""),
            "streamingURLs": [{"type": s["type"], "url": s["url"], "path": s["path"], "startTime": 0, "endTime": 0}],
            "commentCount": 0, "mobileWebURL": "%s/m/%s/%s" % (WEB, kind, v["id"]), "webURL": "%s/%s/%s" % (WEB, kind, v["id"]),
            "artists": _artists(v["artists"], by_id, req)}


def _album(a, by_id, req):
    item = dict((k, a[k]) for k in ("id", "name", "type", "releaseDay", "titleSongId", "titleSong", "songCount",
                                     "diskCount", "company", "companyId", "genre", "createDate"))
    item.update({"image": _image("album", a["id"], req), "isMonopoly": "N", "modifyDate": a["createDate"],
                 "country": "KR", "description": "", "commentCount": 0,
                 "mobileWebURL": "%s/m/album/%s" % (WEB, a["id"]), "webURL": "%s/album/%s" % (WEB, a["id"]),
                 "artists": _artists(a["artists"], by_id, req)})
    return item


def _news(n, by_id, req):
    item = dict((k, n[k]) for k in ("id", "title", "writer", "writerEmail", "content", "writeDate"))
    item.update({"image": _image("news", n["id"], req), "commentCount": 0,
                 "mobileWebURL": "%s/m/news/%s" % (WEB, n["id"]), "webURL": "%s/news/%s" % (WEB, n["id"])})
    return item


def _artist_search(artist_id, kind, req, by_id):
    words = (req.arg("q") or "").lower().split()
    items = [x for x in core.data("musai_library", "contents")[kind]
             if artist_id in x["artists"] and all(w in x.get("title", x.get("name", "")).lower() for w in words)]
    items.sort(key=lambda x: -x.get("createDate", x.get("writeDate", 0)))
    items, total = core.page(items, req, "spos")
    if kind == "album":
        out = [_album(a, by_id, req) for a in items]
    elif kind == "news":
        out = [_news(n, by_id, req) for n in items]
    else:
        out = [_video(kind, v, by_id, req) for v in items]
    return core.musai(out, total, kind)


def handle(req):
    if req.method not in ("GET", "HEAD"):
        return None
    if core.route("/musai/version", req.path) is not None:
        return core.musai(core.data("musai_library", "version"))
    m = core.route("/musai/artist/{id}/similars", req.path) or core.route("/musai/artist/{id}/search/{kind}", req.path)
    if m is None or m.get("kind", "mv") not in KINDS:
        return None
    by_id = dict((a["id"], a) for a in musai.artists())
    if m["id"] not in by_id:
        return core.musai(None, 0, code="EGE03", message="no artist " + m["id"])
    if "kind" in m:
        return _artist_search(m["id"], m["kind"], req, by_id)
    similars = [by_id[s] for s in by_id[m["id"]].get("similars", []) if s in by_id]
    items, total = core.page(similars, req, "spos")
    tracked = musai.tracked_ids(req)
    return core.musai([musai.artist_item(a, req, tracked, by_id) for a in items], total, "artist")

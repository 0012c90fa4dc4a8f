"""Stand-in for the Musai API's search (CNApiSetEx getSearch*ListUrl, https://if.live.example live /
https://dev.live.example dev): the search/ screen of the app (SearchListLayer, SearchGridLayer, and
the photo page a photo result opens, which pages the same list one photo at a time).

  GET /musai/search/{artist|clip|mv|episode|album|news|photo}/list?spos&limit&imageSize&q
      the items whose text holds q (case-insensitive): an artist by its English or Korean name;
      a video, album, article or photo by its title / description / content or the name of one
      of its artists. dataType is the kind searched; spos (1-based) / limit page the matches;
      info.totalCount counts all of them. No q, or a q of spaces, finds nothing.
Order: artists by shown name; videos, articles, photos newest first; albums newest release first.

Data: the same items the artist pages serve, built by musai_star.py from stubs/data/musai and
stubs/data/musai_star (so a result opens the same item on its own page).
"""

import re

import stand_in as core
from hosts import musai
from hosts import musai_star as star

HOSTS = ["if.live.example", "dev.live.example"]

KINDS = ("artist", "clip", "mv", "episode", "album", "news", "photo")
TAGS = re.compile(r"<[^>]*>")


def _hit(q, *texts):
    return any(q in TAGS.sub(" ", t or "").lower() for t in texts)


def _search(kind, q, req):
    names = star._names(req)
    all_names = dict((a["id"], a["nameEng"] + " " + a["nameKo"]) for a in musai.artists())

    def by(ids):
        return " ".join(all_names.get(i, "") for i in ids)
    if kind == "artist":
        found = [a for a in musai.artists() if _hit(q, a["nameEng"], a["nameKo"])]
        found.sort(key=lambda a: names[a["id"]].upper())
        return [musai.artist_item(a, req) for a in found]
    if kind in ("clip", "mv", "episode"):
        found = [v for v in star._videos() if v["type"] == kind and _hit(q, v["title"], v.get("description"), by(v["artists"]))]
        return [star._video_item(v, req, names) for v in sorted(found, key=lambda v: -v["createDate"])]
    if kind == "album":
        found = [a for a in core.data("musai_star", "albums") if _hit(q, a["name"], a["description"], by(a["artists"]))]
        return [star._album_item(a, req, names) for a in sorted(found, key=lambda a: a["releaseDay"], reverse=True)]
    if kind == "news":
        found = [n for n in star._news(req) if _hit(q, n["title"], n["content"], by([n["artistId"]]))]
        return [star._news_item(n, req) for n in sorted(found, key=lambda n: -n["writeDate"])]
    found = [p for p in star._photos() if _hit(q, p["title"], p["description"], by([p["artistId"]]))]
    return [star._photo_item(p, req, names) for p in sorted(found, key=lambda p: -p["createDate"])]


def handle(req):
    if req.method not in ("GET", "HEAD"):
        return None
    m = core.route("/musai/search/{kind}/list", req.path)
    if m is None or m["kind"] not in KINDS:
        return None
    q = (req.arg("q") or "").strip().lower()
    found = _search(m["kind"], q, req) if q else []
    items, total = core.page(found, req, "spos")
    return core.musai(items, total, m["kind"])

"""Stand-in for the photo API call of the library (kpop/photo/api/PhotoApiSetEx) that the app's
gallery screens never make (PhotoApiSet hosts: http://api.photo.example live, http://dev.photo.example
dev, the library's default):

  GET /musai/photoapp/search/{keyword}?pagenum&pagesize      artists whose English name holds the
                                                             keyword (any case), by name; items
                                                             {ARTIST_ID, ARTIST_IMG_URL, ARTIST_ENM}

The photo API names its client by the GM-Agent header (PhotoApiSetEx.initAgent, or the caller's
own header values): a request without one answers resultCode EOA01.
Data: the artists of stubs/data/musai/artists.json (musai.py's artists()).
"""

from urllib.parse import unquote

import stand_in as core
from hosts import musai

HOSTS = ["api.photo.example", "dev.photo.example"]


def handle(req):
    m = core.route("/musai/photoapp/search/{keyword}", req.path)
    if m is None or req.method not in ("GET", "HEAD"):
        return None
    if not req.header("GM-Agent"):
        return core.musai(None, 0, code="EOA01", message="GM-Agent header required")
    keyword = unquote(m["keyword"]).lower()
    found = sorted((a for a in musai.artists() if keyword in a["nameEng"].lower()), key=lambda a: a["nameEng"])
    items, total = core.page(found, req, "pagenum")
    return core.musai([{"ARTIST_ID": int(a["id"]), "ARTIST_IMG_URL": a["image"], "ARTIST_ENM": a["nameEng"]}
                       for a in items], total)

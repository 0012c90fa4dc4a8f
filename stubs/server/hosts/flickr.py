"""Stand-in for the Flickr REST API (http://api.flickr.com/services/rest/), as flickr/CNFlickrApiSet
builds its requests:

  GET /services/rest/?api_key=..&format=json&nojsoncallback=1&method=flickr.photos.search
      [&text=..][&tags=a,b][&tag_mode=any|all]&per_page=..&page=..[&sort=..]

  text      every word must occur in the title, description or tags
  tags      comma-separated; compared as Flickr stores tags (lower case, letters and digits only,
            so "Starlight Girls" is the tag starlightgirls); tag_mode any (default) or all
  sort      date-posted-desc (default), date-posted-asc, date-taken-desc/asc,
            interestingness-desc/asc, relevance (data order)
  per_page  default 100, at most 500; page 1-based

Answer {"photos":{"page","pages","perpage","total":"n","photo":[{id,owner,secret,server,farm,title,
ispublic,isfriend,isfamily}]},"stat":"ok"}; without nojsoncallback=1 wrapped as jsonFlickrApi(...).
Failures as Flickr answers them, with status 200: {"stat":"fail","code":n,"message":".."}:
  100 Invalid API Key: no api_key, or one that is neither in stubs/data/flickr/keys.json (the
      code's placeholder) nor 32 hex digits; 112 an unknown method; 111 a format other than json;
  3 a search with neither text nor tags.
Photo files (farmN.staticflickr.com/{server}/{id}_{secret}_x.jpg) are served by images.py.
"""

import json
import math
import re

import stand_in as core

HOSTS = ["api.flickr.com"]

SORTS = {"date-posted-desc": ("dateupload", True), "date-posted-asc": ("dateupload", False),
         "date-taken-desc": ("datetaken", True), "date-taken-asc": ("datetaken", False),
         "interestingness-desc": ("views", True), "interestingness-asc": ("views", False)}
FIELDS = ("id", "owner", "secret", "server", "farm", "title", "ispublic", "isfriend", "isfamily")


def _tag(text):
    return re.sub(r"[^0-9a-z]", "", text.lower())


def _answer(req, body):
    text = json.dumps(body, ensure_ascii=False)
    if req.arg("nojsoncallback") == "1":
        return core.Response(200, text)
    return core.Response(200, "jsonFlickrApi(" + text + ")", "text/javascript; charset=utf-8")


def _fail(req, code, message):
    return _answer(req, {"stat": "fail", "code": code, "message": message})


def _photos_search(req):
    words = (req.arg("text") or "").lower().split()
    tags = [_tag(t) for t in (req.arg("tags") or "").split(",") if _tag(t)]
    if not words and not tags:
        return _fail(req, 3, "Parameterless searches have been disabled. Please use flickr.photos.getRecent instead.")
    photos = []
    for p in core.data("flickr", "photos"):
        text = " ".join([p["title"], p["description"]] + p["tags"]).lower()
        if not all(w in text for w in words):
            continue
        if tags:
            have = set(p["tags"])
            hits = [t in have for t in tags]
            if not (all(hits) if req.arg("tag_mode") == "all" else any(hits)):
                continue
        photos.append(p)
    sort = req.arg("sort") or "date-posted-desc"
    if sort in SORTS:
        photos.sort(key=lambda p: p[SORTS[sort][0]], reverse=SORTS[sort][1])
    per_page = min(req.int_arg("per_page", 100), 500)
    if per_page <= 0:
        per_page = 100
    page = max(req.int_arg("page", 1), 1)
    items, total = photos[(page - 1) * per_page:page * per_page], len(photos)
    return _answer(req, {"photos": {
        "page": page, "pages": int(math.ceil(total / float(per_page))), "perpage": per_page, "total": str(total),
        "photo": [dict((k, p[k]) for k in FIELDS) for p in items]}, "stat": "ok"})


METHODS = {"flickr.photos.search": _photos_search}


def handle(req):
    if req.method != "GET" or core.route("/services/rest", req.path) is None:
        return None
    key = req.arg("api_key") or ""
    if not key:
        return _fail(req, 100, "Invalid API Key (Key not found)")
    if key not in core.data("flickr", "keys") and not re.match(r"^[0-9a-f]{32}$", key):
        return _fail(req, 100, "Invalid API Key (Key has invalid format)")
    if req.arg("format") != "json":
        return _fail(req, 111, "Format \"%s\" not found" % (req.arg("format") or ""))
    method = METHODS.get(req.arg("method"))
    if method is None:
        return _fail(req, 112, "Method \"%s\" not found" % (req.arg("method") or ""))
    return method(req)

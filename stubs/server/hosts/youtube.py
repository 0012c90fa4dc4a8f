"""Stand-in for the YouTube GData API v2, JSON-C form (https://gdata.youtube.com), the video search
that youtube/CNYoutubeApiSet.getYoutubeSearch and global/mnet/star/CNApiSetEx.getSearchYoutubeVideoListUrl
build:

  GET /feeds/api/videos?v=2&alt=jsonc&q=..&start-index=..&max-results=..[&orderby=..][&format=1,6]

  q            every word must occur in the title, description, tags or uploader (no q: all videos)
  orderby      relevance (default: data order), published, viewCount, rating
  format       only videos offering one of these content formats (1 and 6: RTSP for mobiles, 5: embed)
  start-index  1-based; max-results 1..50 (default 25); a value out of range answers 400, as GData did
  (lang, lr, v and alt are accepted and not used.)

Answer {"apiVersion":"2.1","data":{"updated","totalItems","startIndex","itemsPerPage","items":[..]}};
each item as stubs/data/youtube/videos.json holds it, with the thumbnail (i.ytimg.com, served by
images.py), player and content links made from its id and its "formats".
"""

import datetime

import stand_in as core

HOSTS = ["gdata.youtube.com"]

ACCESS_CONTROL = {"comment": "allowed", "commentVote": "allowed", "videoRespond": "moderated", "rate": "allowed",
                  "embed": "allowed", "list": "allowed", "autoPlay": "allowed", "syndicate": "allowed"}
ORDERS = {"published": ("uploaded", True), "viewCount": ("viewCount", True), "rating": ("rating", True)}


def _error(status, message, location):
    return core.json_response({"apiVersion": "2.1", "error": {"code": status, "message": message, "errors": [
        {"domain": "GData", "code": "invalidParameterException", "internalReason": message,
         "location": location, "locationType": "parameter"}]}}, status)


def _item(v):
    vid = v["id"]
    item = dict((k, v[k]) for k in v if k != "formats")
    item["thumbnail"] = {"sqDefault": "https://i.ytimg.com/vi/%s/default.jpg" % vid,
                         "hqDefault": "https://i.ytimg.com/vi/%s/hqdefault.jpg" % vid}
    item["player"] = {"default": "https://www.youtube.com/watch?v=%s&feature=youtube_gdata_player" % vid,
                      "mobile": "https://m.youtube.com/details?v=%s" % vid}
    links = {1: "rtsp://v1.cache.youtube.com/%s/0/0/0/video.3gp" % vid,
             5: "https://www.youtube.com/v/%s?version=3&f=videos&app=youtube_gdata" % vid,
             6: "rtsp://v6.cache.youtube.com/%s/0/0/0/video.3gp" % vid}
    item["content"] = dict((str(f), links[f]) for f in v["formats"] if f in links)
    item["accessControl"] = dict(ACCESS_CONTROL)
    return item


def _matches(v, words):
    text = " ".join([v["title"], v["description"], v["uploader"]] + v.get("tags", [])).lower()
    return all(w in text for w in words)


def _search(req):
    for name, low, high in (("start-index", 1, None), ("max-results", 1, 50)):
        if req.arg(name) is not None:
            n = req.int_arg(name, -1)
            if n < low or (high is not None and n > high):
                return _error(400, "Invalid value for %s parameter: %s" % (name, req.arg(name)), name)
    videos = core.data("youtube", "videos")
    words = (req.arg("q") or "").lower().split()
    videos = [v for v in videos if _matches(v, words)]
    formats = [f for f in (req.arg("format") or "").split(",") if f.strip().isdigit()]
    if formats:
        videos = [v for v in videos if any(int(f) in v["formats"] for f in formats)]
    order = ORDERS.get(req.arg("orderby", "relevance"))
    if order:
        videos.sort(key=lambda v: v[order[0]], reverse=order[1])
    size = req.int_arg("max-results", 25)
    items, total = core.page(videos, req, "start-index", size)
    updated = datetime.datetime.now(datetime.timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.000Z")
    data = {"updated": updated, "totalItems": total, "startIndex": req.int_arg("start-index", 1), "itemsPerPage": size}
    if items:                                         # GData leaves "items" out of an empty page
        data["items"] = [_item(v) for v in items]
    return core.json_response({"apiVersion": "2.1", "data": data})


def handle(req):
    if req.method in ("GET", "HEAD") and core.route("/feeds/api/videos", req.path) is not None:
        return _search(req)
    return None

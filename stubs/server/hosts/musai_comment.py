"""Stand-in for the Musai API's comments (CNApiSetEx, https://if.live.example live /
https://dev.live.example dev): the comment/ screen of the app (CommentListActivity, CommentRequester).

  GET    /musai/{artist|mv|episode|clip|album|news|photo}/{id}/comments?spos&limit
         the item's comments, newest first, dataType comment, info.commentId = "<type>-<id>" (the
         thread the two calls below name); each {id: the commentId, seq, isMine Y|N, content,
         createDate (ms), writer {snsId, name, image, type}}. isMine: written by the member whose
         session the GM-Session header carries. An unknown item answers E1001.
  POST   /musai/comment/{commentId}    body {"content":"..","isPosted":"Y|N"} (getCommentWriteParameters):
         adds the comment of the signed-in member; answers the new comment
  DELETE /musai/comment/{commentId}/{seq}   removes one's own comment
Signed out (no session member.py issued) both changes answer EOA01; an empty content, a thread or
comment that does not exist answer EGE03.

Data: stubs/data/musai_comment/comments.json (the comments each thread starts with); items are those
of musai_star.py. State (core.state("musai_comment")): "threads" {commentId: [comment]}, kept while
the server runs (until /control/reset). For other modules: count(type, id).
"""

import time

import stand_in as core
from hosts import member
from hosts import musai
from hosts import musai_star as star

HOSTS = ["if.live.example", "dev.live.example"]
AREA = "musai_comment"
KINDS = ("artist", "mv", "episode", "clip", "album", "news", "photo")


def _exists(kind, iid, req):
    if kind == "artist":
        return any(a["id"] == iid for a in musai.artists())
    if kind in ("mv", "episode", "clip"):
        return any(v["type"] == kind and v["id"] == iid for v in star._videos())
    if kind == "album":
        return any(a["id"] == iid for a in core.data("musai_star", "albums"))
    if kind == "news":
        return any(n["id"] == iid for n in star._news(req))
    return any(p["id"] == iid for p in star._photos())


def _thread(cid):
    """The comments of a thread, oldest first (hold core.LOCK)."""
    threads = core.state(AREA).setdefault("threads", {})
    if cid not in threads:
        threads[cid] = [c for c in core.data(AREA, "comments") if "%s-%s" % (c["type"], c["id"]) == cid]
    return threads[cid]


def count(kind, iid):
    with core.LOCK:
        return len(_thread("%s-%s" % (kind, iid)))


def _item(c, cid, user):
    return {"id": cid, "seq": str(c["seq"]), "isMine": "Y" if user and user["mcode"] == c["mcode"] else "N",
            "content": c["content"], "createDate": c["createDate"], "writer": dict(c["writer"])}


def _fail(code, message):
    return core.musai(None, 0, code=code, message=message)


def _list(kind, iid, req):
    if not _exists(kind, iid, req):
        return _fail("E1001", "no such %s %s" % (kind, iid))
    cid = "%s-%s" % (kind, iid)
    user = member.request_user(req)
    with core.LOCK:
        comments = list(reversed(_thread(cid)))
    items, total = core.page(comments, req, "spos")
    return core.musai([_item(c, cid, user) for c in items], total, "comment", commentId=cid)


def _write(cid, req):
    user = member.request_user(req)
    if user is None:
        return _fail("EOA01", "sign in to comment")
    kind, _, iid = cid.partition("-")
    if kind not in KINDS or not _exists(kind, iid, req):
        return _fail("EGE03", "no such comment thread " + cid)
    body = req.json() or {}
    content = (body.get("content") or "").strip() if isinstance(body, dict) else ""
    if not content:
        return _fail("EGE03", "content is required")
    with core.LOCK:
        thread = _thread(cid)
        c = {"type": kind, "id": iid, "seq": max([x["seq"] for x in thread] + [0]) + 1, "mcode": user["mcode"],
             "createDate": int(time.time() * 1000), "content": content, "isPosted": body.get("isPosted") == "Y",
             "writer": {"snsId": user["id"], "name": user["name"], "image": user["image"], "type": user["type"]}}
        thread.append(c)
    return core.musai(_item(c, cid, user), 1, "comment", commentId=cid)


def _delete(cid, seq, req):
    user = member.request_user(req)
    if user is None:
        return _fail("EOA01", "sign in to delete a comment")
    with core.LOCK:
        thread = _thread(cid)
        found = [c for c in thread if str(c["seq"]) == seq]
        if not found:
            return _fail("EGE03", "no comment %s/%s" % (cid, seq))
        if found[0]["mcode"] != user["mcode"]:
            return _fail("EOA01", "not your comment")
        thread.remove(found[0])
    return core.musai(None, 0)


def handle(req):
    m = core.route("/musai/{kind}/{iid}/comments", req.path)
    if m is not None and m["kind"] in KINDS and req.method in ("GET", "HEAD"):
        return _list(m["kind"], m["iid"], req)
    m = core.route("/musai/comment/{cid}", req.path)
    if m is not None and req.method == "POST":
        return _write(m["cid"], req)
    m = core.route("/musai/comment/{cid}/{seq}", req.path)
    if m is not None and req.method == "DELETE":
        return _delete(m["cid"], m["seq"], req)
    return None

"""Stand-in for the music service's web pages and outside services named in CNMnetApiSet:
me2day (http://me2day.net, a plain outside stand-in), the coupon interface on
api.musicportal.example, and the billing, ticket, join and track web pages (bill.musicapp.example,
m.musicapp.example/Web/..., newmember.musicapp.example, www/m.musicportal.example). It sells
nothing: a coupon is never applied and the billing pages only say so.

  me2day.net /api/noop.json                 OAuth-signed (Authorization: OAuth ... oauth_consumer_key,
        oauth_signature): {"code":0,"message":"OK"}; unsigned: 401 {"code":1002,...}
  me2day.net /api/create_post/[<user>[.json]]   signed, post[body] (and post[tags]) ->
        {"post_id","permalink","body","tagText","pubDate","author":{"id"}}; no body: 400 {"code":1006}
  api.musicportal.example /ServiceInterface/<partner>/<coupon>/UseB2BCoupon  (MSG_COUPON_USE)
        -> envelope [{couponNo,result:"N",msg}]: not applied
  web pages (html): bill.musicapp.example/interface/mobile/quick_paycheckInfo.asp, /coupon/mobile/coupon_index.asp;
        m.musicapp.example/Web/Bill/Buy.asp, /Web/Bill/LGT/Buy.asp, /Web/Bill/lgt/buy_hd.asp;
        newmember.musicapp.example/Registration/MobMbrJoinArticle.asp, /lgtctn/*.asp;
        m.musicportal.example/mem_notice.asp; www.musicportal.example/track/...
State (core.state("mnet.web")): the me2day posts of this run.
"""

import stand_in as core
from hosts import _mnet as m

HOSTS = ["me2day.net", "api.musicportal.example", "bill.musicapp.example", "m.musicapp.example",
         "newmember.musicapp.example", "m.musicportal.example", "www.musicportal.example"]

NOT_PAID = "not paid: the stand-in sells nothing"

PAGES = {
    ("bill.musicapp.example", "/interface/mobile/quick_paycheckInfo.asp"): ("Quick payment", NOT_PAID),
    ("bill.musicapp.example", "/coupon/mobile/coupon_index.asp"): ("Coupon payment", NOT_PAID),
    ("m.musicapp.example", "/Web/Bill/Buy.asp"): ("Buy a ticket", NOT_PAID),
    ("m.musicapp.example", "/Web/Bill/LGT/Buy.asp"): ("Buy a ticket (LGT)", NOT_PAID),
    ("m.musicapp.example", "/Web/Bill/lgt/buy_hd.asp"): ("Buy an HD ticket (LGT)", NOT_PAID),
    ("newmember.musicapp.example", "/Registration/MobMbrJoinArticle.asp"): ("Join", "Membership terms and form."),
    ("newmember.musicapp.example", "/lgtctn/MobLgtCtn.asp"): ("Join with your phone number", "Existing member."),
    ("newmember.musicapp.example", "/lgtctn/mob_member_join_gate.asp"): ("Member conversion", "Convert membership."),
    ("m.musicportal.example", "/mem_notice.asp"): ("Membership notice", "Join or sign in."),
}


def _page(title, body):
    return core.html("<html><head><title>%s</title></head><body><h1>%s</h1><p>%s</p></body></html>"
                     % (title, title, body))


def _signed(req):
    auth = req.header("Authorization") or ""
    return auth.startswith("OAuth ") and "oauth_consumer_key=" in auth and "oauth_signature=" in auth


def me2day(req):
    a = m.args(req)
    if req.path == "/api/noop.json":
        if not _signed(req):
            return core.json_response({"code": 1002, "message": "authentication failed"}, 401)
        return core.json_response({"code": 0, "message": "OK", "description": "authenticated"})
    x = core.route("/api/create_post/{user}", req.path) if req.path != "/api/create_post/" else {"user": ""}
    if x is None:
        return None
    if not _signed(req):
        return core.json_response({"code": 1002, "message": "authentication failed"}, 401)
    body = a.get("post[body]", "")
    if not body:
        return core.json_response({"code": 1006, "message": "post[body] is required"}, 400)
    user = (x["user"] or a.get("uid") or "me").replace(".json", "")
    with core.LOCK:
        posts = core.state("mnet.web").setdefault("me2day", [])
        post_id = "p%05d" % (len(posts) + 1)
        posts.append(post_id)
    return core.json_response({"post_id": post_id, "permalink": "http://me2day.net/%s/2013/03/15#%s" % (user, post_id),
                               "body": body, "tagText": a.get("post[tags]", ""), "pubDate": "2013-03-15T12:00:00+0900",
                               "author": {"id": user}})


def handle(req):
    if req.host == "me2day.net":
        return me2day(req)
    if req.host == "api.musicportal.example":
        x = core.route("/ServiceInterface/{partner}/{coupon}/UseB2BCoupon", req.path)
        if x is None:
            return None
        return m.envelope([{"couponNo": x["coupon"], "partner": x["partner"], "result": "N",
                            "msg": "coupon not applied: " + NOT_PAID}])
    if req.host == "www.musicportal.example" and req.path.startswith("/track/"):
        return _page("Track", "Track page %s" % req.path[len("/track/"):])
    page = PAGES.get((req.host, req.path))
    return _page(*page) if page else None

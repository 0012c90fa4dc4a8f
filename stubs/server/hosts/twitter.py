"""Stand-in for Twitter as cronos.sns.twitter names it (CNTwitterManager, CNTwitterDialog,
CNTwitterAsyncTask; signpost OAuth 1.0a), on twitter.com and api.twitter.com:

  POST /oauth/request_token     Authorization: OAuth oauth_consumer_key (an accepted placeholder key),
                                oauth_callback -> "oauth_token=..&oauth_token_secret=..&oauth_callback_confirmed=true"
  GET  /oauth/authorize?oauth_token=..   the authorize page: link "allow" to
                                <callback>?oauth_token=..&oauth_verifier=.., link "cancel" to <callback>?denied=..
                                (callback "oob": the page shows the verifier as a PIN)
  POST /oauth/access_token      OAuth oauth_token (request token) + oauth_verifier ->
                                "oauth_token=..&oauth_token_secret=..&user_id=..&screen_name=.."
  GET  /1.1/account/verify_credentials.json   the signed-in user (OAuth access token)
  POST /1.1/statuses/update.json              form status=..: posts the tweet, answers it
  GET  /1.1/users/profile_image?screen_name&size   the placeholder image
OAuth values are read from the Authorization header (also the query or form). The signature is not
checked (placeholder keys); the consumer key must be one of the data's and the tokens ones issued here.
Errors as Twitter gives them: 401 (text for /oauth/*, {"errors":[{"code","message"}]} for /1.1/*).

Data: stubs/data/twitter/twitter.json (accepted consumer keys, the account that authorizes).
State (core.state("twitter")): "request" {token: {secret, callback, verifier}}, "access" {token: secret},
"tweets" [{id, text, screen_name, created_at}]. The tweets are read through /control/sns (facebook.py).
"""

import html
import re
import secrets
import time
from urllib.parse import unquote

import stand_in as core

HOSTS = ["twitter.com", "api.twitter.com"]
AREA = "twitter"


def _data():
    return core.data(AREA, "twitter")


def _oauth(req):
    """The oauth_* values of the request: Authorization header, then query and form."""
    values = {}
    if req.header("Content-Type", "").startswith("application/x-www-form-urlencoded"):
        values.update(req.form())
    values.update(req.query)
    header = req.header("Authorization") or ""
    if header.startswith("OAuth "):
        for k, v in re.findall(r'(\w+)="([^"]*)"', header):
            values[k] = unquote(v)
    return values


def _form(**values):
    return core.text("&".join("%s=%s" % kv for kv in values.items()), content_type="application/x-www-form-urlencoded")


def _api_error(status, code, message):
    return core.json_response({"errors": [{"code": code, "message": message}]}, status)


def _consumer_ok(o):
    return o.get("oauth_consumer_key") in _data()["consumerKeys"]


def _request_token(req):
    o = _oauth(req)
    if not _consumer_ok(o):
        return core.text("Failed to validate oauth signature and token", 401)
    token, secret = "RT" + secrets.token_hex(10), secrets.token_hex(16)
    with core.LOCK:
        core.state(AREA).setdefault("request", {})[token] = {"secret": secret, "callback": o.get("oauth_callback", "oob")}
    return _form(oauth_token=token, oauth_token_secret=secret, oauth_callback_confirmed="true")


def _authorize(req):
    token = req.arg("oauth_token", "")
    with core.LOCK:
        rt = core.state(AREA).setdefault("request", {}).get(token)
        if rt is not None:
            rt["verifier"] = rt.get("verifier") or secrets.token_hex(8)
            rt = dict(rt)
    if rt is None:
        return core.html("<html><body><p>This page is no longer valid.</p></body></html>", 403)
    user = _data()["user"]
    if rt["callback"] == "oob":
        action = "<p>PIN: <code id=\"pin\">%s</code></p>" % rt["verifier"]
    else:
        sep = "&" if "?" in rt["callback"] else "?"
        allow = "%s%soauth_token=%s&oauth_verifier=%s" % (rt["callback"], sep, token, rt["verifier"])
        cancel = "%s%sdenied=%s" % (rt["callback"], sep, token)
        action = '<a id="allow" href="%s">Authorize app</a> <a id="cancel" href="%s">Cancel</a>' % (
            html.escape(allow), html.escape(cancel))
    return core.html("<html><head><title>Twitter / Authorize an application</title></head><body>"
                     "<p>Authorize the app to use your account @%s?</p>%s</body></html>"
                     % (html.escape(user["screen_name"]), action))


def _access_token(req):
    o = _oauth(req)
    with core.LOCK:
        st = core.state(AREA)
        rt = st.setdefault("request", {}).get(o.get("oauth_token"))
        if not _consumer_ok(o) or rt is None or not rt.get("verifier") or rt["verifier"] != o.get("oauth_verifier"):
            return core.text("Invalid request token", 401)
        del st["request"][o["oauth_token"]]
        token, secret = "%s-AT%s" % (_data()["user"]["id_str"], secrets.token_hex(10)), secrets.token_hex(16)
        st.setdefault("access", {})[token] = secret
    user = _data()["user"]
    return _form(oauth_token=token, oauth_token_secret=secret, user_id=user["id_str"], screen_name=user["screen_name"])


def _signed_in(req):
    o = _oauth(req)
    with core.LOCK:
        return _consumer_ok(o) and o.get("oauth_token") in core.state(AREA).get("access", {})


def _created_at(t):
    return time.strftime("%a %b %d %H:%M:%S +0000 %Y", time.gmtime(t))


def _update(req):
    status = req.form().get("status", "").strip()
    if not status:
        return _api_error(403, 170, "Missing required parameter: status.")
    user = _data()["user"]
    now = time.time()
    with core.LOCK:
        tweets = core.state(AREA).setdefault("tweets", [])
        tweet = {"id": 400000000000000000 + len(tweets) + 1, "text": status, "screen_name": user["screen_name"],
                 "created_at": _created_at(now)}
        tweets.append(tweet)
    return core.json_response({"created_at": tweet["created_at"], "id": tweet["id"], "id_str": str(tweet["id"]),
                               "text": status, "user": user})


def recorded():
    with core.LOCK:
        return [dict(t) for t in core.state(AREA).get("tweets", [])]


def handle(req):
    p = req.path.rstrip("/")
    if p == "/oauth/request_token" and req.method == "POST":
        return _request_token(req)
    if p in ("/oauth/authorize", "/oauth/authenticate") and req.method == "GET":
        return _authorize(req)
    if p == "/oauth/access_token" and req.method == "POST":
        return _access_token(req)
    if p == "/1.1/users/profile_image" and req.method == "GET":
        return core.image()
    if p in ("/1.1/account/verify_credentials.json", "/1.1/statuses/update.json"):
        if not _signed_in(req):
            return _api_error(401, 89, "Invalid or expired token.")
        if p.endswith("update.json") and req.method == "POST":
            return _update(req)
        if p.endswith("verify_credentials.json") and req.method == "GET":
            return core.json_response(_data()["user"])
    return None

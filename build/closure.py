#!/usr/bin/env python3
"""Computes the flat, Gradle-style dependency closure that pom.xml lists for the Android libraries.

Usage: python3 build/closure.py g:a:v ... [pin=g:a-prefix*:v ...] [skip=g:a ...]
Reads POMs from ~/.m2 (fetching missing ones with `mvn dependency:get`), highest version wins,
`[x]` ranges read as x, the POM's packaging decides the type. Prints <dependency> elements.
"""
import functools
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"


def pom_path(g, a, v):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


@functools.lru_cache(None)
def load(g, a, v):
    path = pom_path(g, a, v)
    if not os.path.exists(path):
        subprocess.run(["mvn", "-B", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom",
                        "-Dtransitive=false"], capture_output=True)
    if not os.path.exists(path):
        sys.stderr.write(f"missing pom {g}:{a}:{v}\n")
        return None
    text = open(path, encoding="utf-8").read().replace(' xmlns="http://maven.apache.org/POM/4.0.0"', "")
    return ET.fromstring(text.encode())


def model(g, a, v):
    """Returns (packaging, properties, managed versions, dependencies) with the parent chain applied."""
    root = load(g, a, v)
    if root is None:
        return "jar", {}, {}, []
    props, managed = {"project.version": v, "project.groupId": g, "pom.version": v}, {}
    parent = root.find("parent")
    if parent is not None:
        pg, pa, pv = (parent.findtext(x) for x in ("groupId", "artifactId", "version"))
        _, pprops, pmanaged, _ = model(pg, pa, pv)
        props.update(pprops)
        managed.update(pmanaged)
        props["project.parent.version"] = pv
    props["project.version"] = v
    for p in root.find("properties") or []:
        props[p.tag] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
        return s.strip()

    for d in root.findall("dependencyManagement/dependencies/dependency"):
        managed[(sub(d.findtext("groupId")), sub(d.findtext("artifactId")))] = sub(d.findtext("version"))
    deps = []
    for d in root.findall("dependencies/dependency"):
        scope = sub(d.findtext("scope")) or "compile"
        if scope not in ("compile", "runtime") or sub(d.findtext("optional")) == "true":
            continue
        dg, da = sub(d.findtext("groupId")), sub(d.findtext("artifactId"))
        dv = sub(d.findtext("version")) or managed.get((dg, da), "")
        dv = re.sub(r"^[\[(]([^,\])]*).*$", r"\1", dv)
        deps.append((dg, da, dv))
    return sub(root.findtext("packaging")) or "jar", props, managed, deps


def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r"[.\-]", v)]


def newer(a, b):
    try:
        return vkey(a) > vkey(b)
    except TypeError:
        return a > b


def main(args):
    pins = [a[4:].split(":") for a in args if a.startswith("pin=")]
    skips = {a[5:] for a in args if a.startswith("skip=")}
    chosen, todo = {}, [a.split(":") for a in args if "=" not in a]

    def pinned(g, a, v):
        for pg, pa, pv in pins:
            if pg == g and (pa == a or (pa.endswith("*") and a.startswith(pa[:-1]))):
                return pv
        return v

    while todo:
        with ThreadPoolExecutor(6) as pool:
            list(pool.map(lambda d: load(*d), [d for d in todo if d[2] and not os.path.exists(pom_path(*d))]))
        g, a, v = todo.pop()
        v = pinned(g, a, v)
        if f"{g}:{a}" in skips or not v or (chosen.get((g, a)) and not newer(v, chosen[(g, a)][0])):
            continue
        packaging, _, _, deps = model(g, a, v)
        chosen[(g, a)] = (v, packaging)
        todo.extend([list(d) for d in deps])
    for (g, a), (v, packaging) in sorted(chosen.items()):
        kind = "<type>aar</type>" if packaging == "aar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{kind}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")


if __name__ == "__main__":
    main(sys.argv[1:])

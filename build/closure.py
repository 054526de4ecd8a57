#!/usr/bin/env python3
"""Files reachable from the given roots through imports and same-package names (src/main/java)."""
import os, re, sys
MAIN = 'src/main/java'
files = {}
for dp, dn, fn in os.walk(MAIN):
    for f in fn:
        if f.endswith(('.kt', '.java')):
            p = os.path.join(dp, f); files[os.path.relpath(p, MAIN)] = open(p, errors='replace').read()
decl = {}; bypkg = {}
for rel, t in files.items():
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M); pk = m.group(1) if m else ''
    names = set(re.findall(r'^(?:(?:public|private|internal|protected|abstract|open|sealed|data|enum|final|static|inline|value|annotation)\s+)*(?:class|interface|object|typealias)\s+(\w+)', t, re.M))
    names |= set(re.findall(r'^(?:(?:public|internal|inline)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)\s*\(', t, re.M))
    names |= set(re.findall(r'^(?:(?:public|internal|const)\s+)*va[lr]\s+(?:[\w.<>?]+\.)?(\w+)', t, re.M))
    for n in names:
        decl.setdefault(pk + '.' + n, set()).add(rel); bypkg.setdefault(pk, {}).setdefault(n, set()).add(rel)
seen = set(); todo = list(sys.argv[1:])
while todo:
    rel = todo.pop()
    if rel in seen or rel not in files: continue
    seen.add(rel); t = files[rel]
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M); pk = m.group(1) if m else ''
    for imp in re.findall(r'^import\s+([\w.]+)', t, re.M):
        for cand in (imp, imp.rsplit('.', 1)[0]):
            for r in decl.get(cand, ()): todo.append(r)
    words = set(re.findall(r'\b[A-Za-z_]\w*\b', t))
    for n, rs in bypkg.get(pk, {}).items():
        if n in words:
            todo.extend(rs)
print('\n'.join(sorted(seen)))

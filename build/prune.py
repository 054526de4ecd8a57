#!/usr/bin/env python3
"""Moves first-commit files that don't compile to src/left-out/java (git mv), round after round,
until `mvn compile` passes. Usage: prune.py [--restore] [--keep FILE ...]
--restore first moves every src/left-out/java file back (except the checked-in R classes)."""
import os, re, subprocess, sys, collections
ROOT = os.getcwd()
MAIN, OUT = 'src/main/java', 'src/left-out/java'
NEVER = re.compile(r'R\$\w+\.java$')
keep = set()
args = sys.argv[1:]
if '--keep' in args:
    keep = set(args[args.index('--keep') + 1:])
if '--keep-file' in args:
    keep |= set(l.strip() for l in open(args[args.index('--keep-file') + 1]) if l.strip())
def sh(*a, **k):
    return subprocess.run(a, capture_output=True, text=True, **k)
def tracked_first_commit():
    out = sh('git', 'ls-tree', '-r', '--name-only', '08823a7').stdout.split()
    return set(p.replace(MAIN + '/', '', 1) for p in out)
FIRST = tracked_first_commit()
def move(rel, src, dst):
    s, d = os.path.join(src, rel), os.path.join(dst, rel)
    os.makedirs(os.path.dirname(d), exist_ok=True)
    r = sh('git', 'mv', s, d)
    if r.returncode != 0:
        os.rename(s, d)
if '--restore' in args:
    for dp, dn, fn in os.walk(OUT):
        for f in fn:
            rel = os.path.relpath(os.path.join(dp, f), OUT)
            if not NEVER.search(f):
                move(rel, OUT, MAIN)
def decls(path):
    t = open(path, errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pk = m.group(1) if m else ''
    names = set(re.findall(r'^(?:(?:public|private|internal|protected|abstract|open|sealed|data|enum|final|static|inline|value|annotation)\s+)*(?:class|interface|object|typealias)\s+(\w+)', t, re.M))
    names |= set(re.findall(r'^(?:(?:public|internal|inline)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)\s*\(', t, re.M))
    # nested (indented) Java/Kotlin declarations are reached through their outer class
    return pk, names
def compile_errors():
    r = sh('mvn', '-B', '-o', 'compile', '-Dmaven.compiler.maxerrs=100000')
    log = r.stdout + r.stderr
    open(os.path.join(ROOT, 'target', 'prune-last.log'), 'w').write(log)
    bad = collections.Counter()
    reasons = {}
    for m in re.finditer(r'\[ERROR\] (?:file://)?(/[^\s:]+\.(?:kt|java))[:\[][^\n]*?\]? ?([^\n]*)', log):
        rp = os.path.relpath(m.group(1), ROOT)
        if rp.startswith(MAIN + '/'):
            reasons.setdefault(rp[len(MAIN) + 1:], m.group(2).strip())
        p = os.path.relpath(m.group(1), ROOT)
        if p.startswith(MAIN + '/'):
            bad[p[len(MAIN) + 1:]] += 1
        elif not p.startswith(MAIN):
            bad['!' + p] += 1
    ok = 'BUILD SUCCESS' in log
    compile_errors.reasons = reasons
    return ok, bad, log
rnd = 0
while True:
    rnd += 1
    ok, bad, log = compile_errors()
    reasons = compile_errors.reasons
    if ok:
        print(f'round {rnd}: BUILD SUCCESS'); break
    outside = [p for p in bad if p.startswith('!')]
    cand = [p for p in bad if not p.startswith('!') and (p in FIRST or '--move-new' in args) and p not in keep]
    print(f'round {rnd}: {len(bad)} files with errors, {len(cand)} first-commit files to move; outside/new: {outside[:10]} {[p for p in bad if not p.startswith("!") and (p not in FIRST or p in keep)][:20]}', flush=True)
    if not cand:
        print('stuck: errors only in new/kept files'); 
        print('\n'.join([l for l in log.splitlines() if '[ERROR]' in l][:60]))
        sys.exit(1)
    # close over dependants: files that import or (same package) name a moved declaration
    moved = set(cand)
    index = {}
    for dp, dn, fn in os.walk(MAIN):
        for f in fn:
            if f.endswith(('.kt', '.java')):
                rel = os.path.relpath(os.path.join(dp, f), MAIN)
                index[rel] = open(os.path.join(dp, f), errors='replace').read()
    frontier = list(moved)
    while frontier:
        nxt = []
        fq = set(); same = collections.defaultdict(set)
        for rel in frontier:
            pk, names = decls(os.path.join(MAIN, rel))
            for n in names:
                fq.add(pk + '.' + n); same[pk].add(n)
        if not fq: break
        imp = re.compile(r'^import\s+(' + '|'.join(re.escape(x) for x in fq) + r')\b', re.M)
        for rel, t in index.items():
            if rel in moved or (rel not in FIRST and '--move-new' not in args) or rel in keep: continue
            m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
            pk = m.group(1) if m else ''
            hit = imp.search(t) is not None
            if not hit and pk in same and '--loose' in args:
                caps = [n for n in same[pk] if n[:1].isupper()]
                hit = bool(caps) and re.search(r'\b(' + '|'.join(re.escape(n) for n in caps) + r')\b', re.sub(r'^\s*package.*$', '', t, flags=re.M)) is not None
            if hit:
                moved.add(rel); nxt.append(rel)
        frontier = nxt
    print(f'   moving {len(moved)} files (with dependants)', flush=True)
    with open(os.path.join(ROOT, 'target', 'left-out-reasons.tsv'), 'a') as rf:
        for rel in moved:
            rf.write(rel + '\t' + (reasons.get(rel) or 'needs a class that is left out') + '\n')
    for rel in moved:
        move(rel, MAIN, OUT)

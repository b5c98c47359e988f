#!/usr/bin/env python3
"""Recomputes build-excluded.txt: the first-commit files under src/main/java that do not compile yet.

Run after `mvn -B clean generate-sources` (it needs target/classes with only the AARs' classes, and the R files):
    python3 build/update-excluded.py
It compiles everything with kotlinc (K2, from the Kotlin plugin's compiler) then javac, drops the
files that have errors, and repeats until all that is left compiles; then it writes the list,
grouped by why. New (not first-commit) files that fail are printed: they must be fixed, not listed.
"""
import subprocess, re, os, sys, pathlib, shutil, tempfile
ROOT=str(pathlib.Path(__file__).resolve().parent.parent); SRC=ROOT+'/src/main/java'; M=os.path.expanduser('~/.m2/repository')
TMP=tempfile.mkdtemp(prefix='update-excluded-')
subprocess.run(['mvn','-B','-q','dependency:build-classpath','-Dmdep.outputFile='+TMP+'/cp.txt'],cwd=ROOT,check=True,stdout=subprocess.DEVNULL)
cp=open(TMP+'/cp.txt').read().strip()+':'+ROOT+'/target/classes'
kc=':'.join([M+'/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar',
 M+'/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',
 M+'/org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar',
 M+'/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
 M+'/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar',
 M+'/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
 M+'/org/jetbrains/annotations/13.0/annotations-13.0.jar'])
R=ROOT+'/target/generated-sources/r'
allsrc=sorted(str(p.relative_to(SRC)) for p in pathlib.Path(SRC).rglob('*') if p.suffix in ('.java','.kt'))
excl={'com/parse/PLog.java':'dup of the Parse library class'}  # path -> first error
exf=TMP+'/excluded.txt'
rfiles=[str(p) for p in pathlib.Path(R).rglob('R.java')]
stubs=sorted(str(p) for p in pathlib.Path(ROOT+'/stubs/main').rglob('*') if p.suffix in ('.java','.kt'))  # stub library sources (pom: add-stub-libraries)
def save():
    with open(exf,'w') as f:
        for p in sorted(excl): f.write(p+'\t'+excl[p]+'\n')
it=0
while True:
    it+=1
    inc=[s for s in allsrc if s not in excl]
    kt=[SRC+'/'+s for s in inc if s.endswith('.kt')]; jv=[SRC+'/'+s for s in inc if s.endswith('.java')]
    kt+=[f for f in stubs if f.endswith('.kt')]; jv+=[f for f in stubs if f.endswith('.java')]
    kout=TMP+'/kout'; shutil.rmtree(kout,ignore_errors=True)
    new={}
    if kt:
        r=subprocess.run(['java','-Xmx6g','-cp',kc,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-Xjvm-default=all','-nowarn','-cp',cp+':'+M+'/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar','-d',kout]+kt+jv+rfiles,capture_output=True,text=True)
        for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+:\d+:? (?:error: )?(.*)$',r.stderr+r.stdout,re.M):
            f=os.path.relpath(os.path.abspath(m.group(1)),SRC)
            if f in excl or f.startswith('..'): continue
            new.setdefault(f,'kotlin: '+m.group(2)[:200])
        if not new and r.returncode!=0:
            print('kotlinc failed without file errors', (r.stderr+r.stdout)[-3000:]); sys.exit(1)
    if not new:
        jout=TMP+'/jout'; shutil.rmtree(jout,ignore_errors=True)
        with open(TMP+'/jfiles','w') as f: f.write('\n'.join(jv+rfiles))
        r=subprocess.run(['javac','-nowarn','-proc:none','-Xmaxerrs','100000','-encoding','UTF-8','-cp',cp+':'+kout+':'+M+'/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar','-d',jout,'@'+TMP+'/jfiles'],capture_output=True,text=True)
        for m in re.finditer(r'^(/\S+?\.java):\d+: error: (.*)$',r.stderr,re.M):
            f=os.path.relpath(os.path.abspath(m.group(1)),SRC)
            if f.startswith('..'): continue
            new.setdefault(f,'java: '+m.group(2)[:200])
        if not new and r.returncode!=0:
            print('javac failed without file errors', r.stderr[-3000:]); sys.exit(1)
        phase='java'
    else: phase='kotlin'
    print(f'iter {it} {phase}: included {len(inc)}, new errors {len(new)}', flush=True)
    if not new: break
    excl.update(new); save()
save()
print('DONE included', len([s for s in allsrc if s not in excl]), 'excluded', len(excl))

# ---- write the grouped list ----
FIRST=subprocess.run(['git','-C',ROOT,'rev-list','--max-parents=0','HEAD'],capture_output=True,text=True).stdout.split()[-1]
first=set(l[len('src/main/java/'):] for l in subprocess.run(['git','-C',ROOT,'ls-tree','-r','--name-only',FIRST,'src/main/java'],capture_output=True,text=True).stdout.split('\n') if l)
ex=list(excl.items())
FORCE={'com/parse/PLog.java':'dup'}
exset={p for p,_ in ex}|set(FORCE)
newfail=sorted(p for p in exset if p not in first)
LIB=('androidx/','com/parse/','ble/beacon/','location/internal/','net/cytalix/','u9/','db/metadata/')
OBF=re.compile(r'(import\s+[a-z]{1,2}\d?(\.[a-z0-9]+)*\.[a-z0-9]{1,3}_\d\b|\b[a-z]{1,2}\d?\.[a-z0-9]{1,3}_\d\b|androidx\.[a-z.]+\.[a-z0-9]{1,3}_\d|net\.cytalix|\b(s9|r9|g9|h9|j9|k9|l9|za|ca|fa|z9|e9|he|b7|b9|od|pd|qd|sd|zd|wd|xd|md|kd|bd)\.|\b[a-z]{1,2}_2\b)')
groups={'dup':[],'lib':[],'obf':[],'miss':[]}
for p in sorted(exset & first):
    if p in FORCE: groups[FORCE[p]].append(p); continue
    t=open(SRC+'/'+p,encoding='utf-8').read()
    if p.startswith(LIB): groups['lib'].append(p)
    elif OBF.search(t): groups['obf'].append(p)
    else: groups['miss'].append(p)
hdr={'dup':'# Duplicates of a library class that the build takes from the library itself (Parse)',
 'lib':'# Decompiled copies of library internals (Parse, AndroidX lifecycle, location, beacon scanning, OkHttp body, JDBC, Kotlin random): they name obfuscated or internal members of their library',
 'obf':'# Still naming obfuscated or renamed library and Kotlin runtime names (s9, r9, g9, l9, ca, fa, net.cytalix, *_2 ...), often with missing classes too',
 'miss':'# Missing classes, or members that the named classes do not declare (directly or through another left-out file)'}
out=['# First-commit files that the build leaves out for now (build/prepare.sh skips them).','# One path a line, relative to src/main/java; a file comes off this list once it compiles.','']
for k in ('dup','lib','obf','miss'):
    if groups[k]: out.append(hdr[k]); out+=groups[k]; out.append('')
open(ROOT+'/build-excluded.txt','w').write('\n'.join(out))
print({k:len(v) for k,v in groups.items()})
if newfail: print('NEW FILES THAT DO NOT COMPILE (fix them):', *newfail, sep='\n  ')
shutil.rmtree(TMP,ignore_errors=True)

#!/usr/bin/env bash
# Called by android-res.sh. Puts the viewer's highlighter, the npm package prismjs at a pinned version,
# into <assets-dir>/web: prism.js (core, the languages SourceCodeActivity maps file names and extensions
# to, with their dependencies, and the line-numbers plugin), prism.css (light), prism-dark.css (dark),
# prism-line-numbers.css. Needs npm and node.
# Usage: prism-assets.sh <basedir> <assets-dir>
set -euo pipefail
base=$1 out=$2 ver=1.29.0
if ! command -v npm >/dev/null || ! command -v node >/dev/null; then
  echo "prism-assets.sh: run 'apt-get install -y npm'" >&2; exit 1
fi
work=$out.prism
rm -rf "$out" "$work"; mkdir -p "$out/web" "$work"
(cd "$work" && npm pack "prismjs@$ver" --prefer-offline --silent >/dev/null && tar xzf "prismjs-$ver.tgz")
p=$work/package
node - "$p" "$base/src/main/java/com/mibenor/sourcecodeviewer/sourcecode/SourceCodeActivity.java" > "$out/web/prism.js" <<'JS'
const fs = require('fs'), [p, java] = process.argv.slice(2);
const ids = ['core'];
for (const m of fs.readFileSync(java, 'utf8').matchAll(/"language-([a-z-]+)"|put\("[^"]+", "([a-z-]+)"\)/g)) ids.push(m[1] || m[2]);
const load = require(p + '/dependencies.js')(require(p + '/components.json'), ids).getIds();
for (const id of load) process.stdout.write(fs.readFileSync(`${p}/components/prism-${id}.min.js`, 'utf8') + '\n');
process.stdout.write(fs.readFileSync(p + '/plugins/line-numbers/prism-line-numbers.min.js', 'utf8'));
JS
cp "$p/themes/prism.min.css" "$out/web/prism.css"
cp "$p/themes/prism-tomorrow.min.css" "$out/web/prism-dark.css"
cp "$p/plugins/line-numbers/prism-line-numbers.min.css" "$out/web/prism-line-numbers.css"
rm -rf "$work"

CREATE TABLE tblDictionary (Id INTEGER PRIMARY KEY AUTOINCREMENT, Word TEXT NOT NULL, Meaning TEXT NOT NULL, is_user_added INTEGER NOT NULL DEFAULT 0);
CREATE TABLE tblFav (Id INTEGER NOT NULL);
CREATE TABLE tblHistory (Id INTEGER PRIMARY KEY AUTOINCREMENT, word_id INTEGER NOT NULL);
INSERT INTO tblDictionary (Word, Meaning) VALUES
('Abdest', 'Namazdan önce <b>el, yüz, baş ve ayakları</b> belli bir sırayla yıkayıp meshetme.'),
('Bayram', 'Müslümanların <b>Ramazan</b> ve <b>Kurban</b> bayramı olarak kutladığı dini gün.'),
('Cemaat', 'Namazı bir imamın arkasında <i>topluca</i> kılan kimseler.'),
('Dua', 'Kulun Allah''a <b>yalvarması</b>, dilekte bulunması.'),
('Ezan', 'Namaz vaktinin geldiğini <b>duyurmak</b> için okunan çağrı.'),
('Hamd', 'şükür ve övgü: Allah''a <i>nimetleri</i> için teşekkür etme.'),
('Kurban', 'Allah''a yaklaşmak niyetiyle <b>belli bir vakitte</b> hayvan kesme ibadeti.'),
('Namaz', 'Belli vakitlerde, belli hareket ve okuyuşlarla yapılan <b>ibadet</b>.'),
('Oruç', 'İmsaktan akşama kadar <b>yemeyi, içmeyi</b> bırakarak yapılan ibadet.'),
('Tevbe', 'özür dileyip pişman olarak <i>günahtan</i> dönme.'),
('Zekât', 'Zengin Müslümanın malının bir bölümünü <b>yoksullara</b> vermesi.');

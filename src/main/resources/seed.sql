
-- platform (stand-in): the head office, user admin (password admin, stored as the upper-case MD5
-- hex digest that EncryptUtils.md5 gives), its grade at the head office with the reins tasks, one top menu
INSERT INTO PrpDcompany (ComCode, ComCName, ComEName, UpperComCode, ComLevel, CenterFlag, ValidStatus)
  VALUES ('00000000', '总公司', 'Head Office', '00000000', '1', '1', '1');
INSERT INTO PrpDuser (UserCode, UserName, UserEName, Password, ComCode, ValidStatus)
  VALUES ('admin', '系统管理员', 'Administrator', '21232F297A57A5A743894A0E4A801FC3', '00000000', '1');
INSERT INTO UtiUserGrade (UserCode, ComCode, GradeCode, ValidStatus) VALUES ('admin', '00000000', 'reinsadmin', '1');
INSERT INTO UtiGradeTask (GradeCode, TaskCode) VALUES ('reinsadmin', 'reins');
INSERT INTO UtiGradeTask (GradeCode, TaskCode) VALUES ('reinsadmin', 'reinsin');
INSERT INTO UtiGradeTask (GradeCode, TaskCode) VALUES ('reinsadmin', 'reinslegal');
INSERT INTO UtiMenu (MenuId, UpperMenuId, MenuCName, DisplayNo, MenuLevel, TaskCode, SystemCode, ValidStatus)
  VALUES ('1', '0', '再保险', 1, 1, 'reins', 'reins', '1');

ALTER TABLE jefy_paf.kx_element ADD COLUMN IF NOT EXISTS c_caisse VARCHAR(10);
ALTER TABLE jefy_paf.export_documents ADD COLUMN IF NOT EXISTS doc_commentaire VARCHAR(200);
ALTER TABLE jefy_paf.export_documents ADD COLUMN IF NOT EXISTS doc_template VARCHAR(200);
